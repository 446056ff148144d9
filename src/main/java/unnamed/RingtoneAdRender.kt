package unnamed

import android.content.Context
import android.view.ViewGroup
import com.xm.ark.adcore.ad.view.style.DefaultNativeAdRender

/** A native ad among the ringtones: it shows in the SDK's own native style. */
class RingtoneAdRender(context: Context, rootView: ViewGroup) : DefaultNativeAdRender(context, rootView)
