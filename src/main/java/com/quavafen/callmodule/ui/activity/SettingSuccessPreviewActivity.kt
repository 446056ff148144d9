/*
 * Shows a full-screen confirmation after a theme has been set, with a looping video preview of the
 * passed ThemeData. initView reads the intent extras and records a tracking event. If theme data
 * is present, it also adds a VideoPlayerView to the container and shows a loading state until the
 * player reports that loading is complete. Playback starts on the first onResume, pauses in
 * onPause, resumes on later onResume calls and is released in onDestroy. The back key is ignored,
 * so the confirm and close buttons are the only exits, and both return RESULT_OK.
 */
package com.quavafen.callmodule.ui.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivitySettingSuccessPreviewBinding
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.SystemUtils
import unnamed.EventTracker

/**
 * 设置成功预览弹窗Activity
 */
class SettingSuccessPreviewActivity : AbstractActivity<ActivitySettingSuccessPreviewBinding>() {

    companion object {
        /**
         * Intent extra key for the Parcelable ThemeData read in initView.
         */
        @JvmField
        val PARAMS_CURRENT_THEME_DATA: String = StringDecoder.decode("")

        /**
         * Intent extra key for the source string passed to every tracking event here.
         */
        @JvmField
        val PARAMS_FROM_SOURCE: String = StringDecoder.decode("")
    }

    private var currentThemeData: ThemeData? = null
    private var playerView: VideoPlayerView? = null
    /**
     * Lets onResume tell the first resume, which starts playback with the theme, from later ones,
     * which only resume the player.
     */
    private var isFirst = true
    /**
     * Falls back to "" when the extra is missing, so the tracking calls always get a non-null
     * source.
     */
    private var fromSource: String = ""

    override fun getBinding(inflater: LayoutInflater): ActivitySettingSuccessPreviewBinding {
        return inflateBinding(inflater)
    }

    override fun initView() {
        SystemUtils.setStatusBarStyle(this, false)
        // Null when the extra is absent; then no player is created and every playerView call below
        // does nothing.
        currentThemeData = intent.getParcelableExtra(PARAMS_CURRENT_THEME_DATA)
        fromSource = intent.getStringExtra(PARAMS_FROM_SOURCE) ?: ""
        // 埋点
        EventTracker.trackEvent(StringDecoder.decode(""), fromSource, StringDecoder.decode(""))

        binding.appNameText.text = AppUtils.getAppName()

        // 加载动态壁纸
        if (currentThemeData != null) {
            binding.previewView.showLoading(StringDecoder.decode(""))
            val view = VideoPlayerView(this)
            playerView = view
            binding.playerContainer.addView(view)
            // The loading state shown above stays until the player calls this listener.
            playerView?.setLoadCompleteListener {
                binding.previewView.hideLoading()
            }
        }

        binding.confirmButton.setOnClickListener {
            // 埋点
            EventTracker.trackEvent(StringDecoder.decode(""), fromSource, StringDecoder.decode(""))
            closeActivity()
        }

        binding.closeButton.setOnClickListener {
            // 埋点
            EventTracker.trackEvent(StringDecoder.decode(""), fromSource, StringDecoder.decode(""))
            closeActivity()
        }
    }

    override fun initData() {

    }

    /**
     * Does not call super, so the back key cannot dismiss the dialog.
     */
    override fun onBackPressed() {
        // 禁止返回键
    }

    private fun closeActivity() {
        // Both buttons end here, so the caller receives RESULT_OK with no data whichever one was
        // tapped.
        setResult(RESULT_OK, null)
        finish()
    }

    protected fun inflateBinding(inflater: LayoutInflater): ActivitySettingSuccessPreviewBinding {
        return ActivitySettingSuccessPreviewBinding.inflate(inflater)
    }

    override fun onDestroy() {
        // Releases the player before the activity is torn down.
        playerView?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        playerView?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            // The first onResume comes after initView, so the player already exists here when
            // theme data was given.
            currentThemeData?.let { playerView?.start(it) }
        } else {
            playerView?.onResume()
        }
    }
}
