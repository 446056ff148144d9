/*
 * A routed activity that loads a content feed fragment from ContentSdk and, on closing, can send
 * the user on to the main screen. The autowired injector fills shortcutParcel from the
 * "shortcut_parcel" extra. initData requests the feed only when ContentConfigProvider has a
 * config, and the onLoaded callback picks a channel, loads its fragment and posts
 * ShowFragmentRunnable to the UI thread. finish forwards the parcel to "/app/MainActivity" only
 * when that activity is not already in the stack.
 */
package com.xm.push.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import callshow.common.function.permission.notification.AnimationPlayer
import callshow.common.function.shortcut.ShortcutParcel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.xm.ark.content.ContentSdk
import com.xm.ark.content.base.info.InfoListener
import com.xm.ark.content.base.info.InfoLoader
import com.xm.ark.content.base.info.InfoParams
import com.xm.ark.content.base.info.InfoTextSize
import com.xm.push.databinding.ActivityHotWordBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.SystemUtils
import unnamed.ContentConfig
import unnamed.ContentConfigProvider

@Route(path = "/call_push/HotWordActivity")
public class HotWordActivity : AbstractActivity<ViewBinding>() {
    @JvmField
    @Autowired(name = "shortcut_parcel")
    var shortcutParcel: ShortcutParcel? = null
    override fun finish() {
        super.finish()
        val shortcutParcel: ShortcutParcel? = shortcutParcel
        try {
            // Class.forName throws when the class cannot be found; the catch logs the error and
            // the activity still closes, because super.finish has already run.
            if (!ActivityUtils.isActivityExistsInStack(Class.forName("com.quavafen.callshow.main.MainActivity") as Class<out Activity>) && shortcutParcel != null) {
                AnimationPlayer.navigate("/app/MainActivity", "shortcut_parcel" to shortcutParcel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityHotWordBinding.inflate(inflater)
    }

    protected override fun initData() {
        val config: ContentConfig? = ContentConfigProvider.getInstance().getConfig()
        // With no config, nothing is requested and no fragment is ever shown.
        if (config != null) {
            val params: InfoParams = InfoParams.newBuilder(config.getContentId()).pageSize(10).requestTimeout(10000).localCity("").baiduSubChannelId(config.getBaiduSubChannelId()).darkMode(false).textSize(InfoTextSize.NORMAL).listener(object : InfoListener {
                public override fun onLoaded(loader: InfoLoader, channels: List<String>?) {
                    // Falls back to channel "1" when the list is null or shorter than defaultIndex
                    // + 1; with ["a", "b"], channel "a" is loaded.
                    val channel: String? = channels?.getOrNull(defaultIndex)
                    val finalChannel: String = if (channel == null) "1" else channel
                    var fragment: Fragment? = loader.loadFragment(finalChannel)
                    // Posting through runOnUiThread keeps the fragment work on the main thread
                    // whichever thread delivers onLoaded; a null fragment is passed on unchanged.
                    runOnUiThread(ShowFragmentRunnable(this@HotWordActivity, fragment))
                }

                public override fun onLoadedError(message: String?) {
                    "\u70ed\u641c\u52a0\u8f7d\u5931\u8d25 " + message
                }
            }).build()
            ContentSdk.api().load(this, params)
        }
    }

    protected override fun initView() {
        SystemUtils.setStatusBarStyle(this, false)
        (binding as ActivityHotWordBinding).actionButton.setOnClickListener(ActionClickListener(this))
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
