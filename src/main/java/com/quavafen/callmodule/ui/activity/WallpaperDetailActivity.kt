/*
 * Shows a wallpaper detail screen whose fields are filled from ARouter extras. For a static
 * wallpaper it loads `sourceUrl` into the image view with Glide, and a loading view stays up until
 * that load finishes or fails. The set-wallpaper button builds a `ThemeData` from the same extras
 * and passes it to `WallpaperSettingHelper`. The helper's callback is posted to the UI thread,
 * where it shows a toast on success and always stops the loading animation.
 */
package com.quavafen.callmodule.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityWallpaperDetailBinding
import com.quavafen.callmodule.helper.WallpaperSettingHelper
import com.quavafen.callshow.StringDecoder
import callshow.common.function.permission.notification.AnimationPlayer
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.UiThreadHelper
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

@Route(path = "/fakepage/WallpaperDetailActivity")
class WallpaperDetailActivity : AbstractActivity<ActivityWallpaperDetailBinding>() {

    /**
     * Decides both which `ThemeData` URL fields are filled and whether the Glide preview loads in
     * `initView`.
     */
    @JvmField
    @Autowired
    var isDynamicWallpaper: Boolean = false

    /**
     * Keeps 0 if the extra is absent and is passed on as a string, so it becomes "0".
     */
    @JvmField
    @Autowired
    var id: Long = 0

    @JvmField
    @Autowired
    var title: String = StringDecoder.decode("")

    @JvmField
    @Autowired
    var sourceUrl: String = StringDecoder.decode("")

    @JvmField
    @Autowired
    var sourceUrlSmall: String = StringDecoder.decode("")

    /**
     * Built lazily, so the helper and its callback exist only after the first set-wallpaper click;
     * the loading view stops whether the result is true or false.
     */
    private val wallpaperSettingHelper: WallpaperSettingHelper by lazy {
        WallpaperSettingHelper().apply {
            callback = { success ->
                UiThreadHelper.post(Runnable {
                    if (success) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    }
                    AnimationPlayer.stop(binding.loadingView)
                })
            }
        }
    }

    /**
     * A dynamic wallpaper puts `sourceUrl` in `videoUrl` and `sourceUrlSmall` in `detailCoverUrl`;
     * a static one puts `sourceUrl` in `detailCoverUrl` and leaves `videoUrl` unset.
     */
    private fun createNewThemeData(): ThemeData {
        return ThemeData().apply {
            this.id = this@WallpaperDetailActivity.id.toString()
            this.isTheme = true
            this.title = this@WallpaperDetailActivity.title
            this.type = 2
            if (isDynamicWallpaper) {
                this.videoUrl = sourceUrl
                this.detailCoverUrl = sourceUrlSmall
            } else {
                this.detailCoverUrl = sourceUrl
            }
        }
    }

    private fun startSetWallpaper() {
        // The loading view shown here is stopped only by the helper's callback.
        binding.loadingView.show(StringDecoder.decode(""))
        wallpaperSettingHelper.setWallpaper(
                this,
                lifecycleScope,
                "",
                createNewThemeData(),
                isDynamicWallpaper
        )
    }

    override fun initView() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.setWallpaperButton.setOnClickListener {
            startSetWallpaper()
        }

        // Dynamic wallpapers get no image preview, and no loading view is shown on entry.
        if (!isDynamicWallpaper) {
            binding.loadingView.show(StringDecoder.decode(""))
            Glide.with(this)
                .asBitmap()
                .load(sourceUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(
                    object : CustomViewTarget<ImageView, Bitmap>(binding.imageView) {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            binding.loadingView.hide()
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.imageView.setImageBitmap(resource)
                            binding.loadingView.hide()
                        }

                        // Clearing the request does nothing here, so the last bitmap stays in the
                        // view.
                        override fun onResourceCleared(placeholder: Drawable?) {
                        }
                    }
                )
        }
    }

    override fun initData() {
    }

    override fun getBinding(inflater: LayoutInflater): ActivityWallpaperDetailBinding {
        return ActivityWallpaperDetailBinding.inflate(inflater)
    }
}
