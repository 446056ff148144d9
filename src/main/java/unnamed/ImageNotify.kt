/*
 * Creates the image notification views from a layout chosen by the ending of config.style, a close
 * click target from createCloseIntent, and a bitmap from config.imageUrl fetched synchronously
 * with Glide. BaseNotify receives id 6666, a fixed title, the NOTIFY_IMAGE shortcut type and a
 * true isCloseable flag.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews
import callshow.common.function.shortcut.ShortcutType
import com.bumptech.glide.Glide
import com.xm.push.R
import com.xm.push.bean.PushConfig
import com.xm.push.notify.BaseNotify

class ImageNotify(config: PushConfig) : BaseNotify(config) {
    override fun createRemoteViews(context: Context): RemoteViews {
        // The layout height is chosen by the suffix of the configured style
        val remoteViews = when {
            // The first matching suffix wins. A null style makes every safe-call comparison false,
            // so the 104 layout is used.
            config.style?.endsWith("176") == true -> {
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height176)
            }
            config.style?.endsWith("133") == true -> {
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height133)
            }
            config.style?.endsWith("158") == true -> {
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height158)
            }
            config.style?.endsWith("88") == true -> {
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height88)
            }
            else -> {
                RemoteViews(context.packageName, R.layout.layout_notify_image_push_height104)
            }
        }.apply {
            setOnClickPendingIntent(R.id.iv_close, createCloseIntent(context))
        }
        try {
            // The Glide fetch blocks, so the caller must be on a background thread. A failed load
            // leaves iv_img as the layout defines it.
            val bitmap = Glide.with(context).asBitmap().load(config.imageUrl).submit().get()
            remoteViews.setImageViewBitmap(R.id.iv_img, bitmap)
        } catch (e: Exception) {
        }
        return remoteViews
    }

    override fun getNotifyId(): Int {
        return 6666
    }

    override fun isCloseable(): Boolean {
        return true
    }

    override fun getTitle(): String {
        return "图片"
    }

    override fun getShortcutType(): ShortcutType {
        return ShortcutType.NOTIFY_IMAGE
    }
}
