package unnamed

import android.content.Context
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/** Makes the ad worker of a scene with its listener; the caller starts its load. */
object AdLoader {
    @JvmStatic
    fun load(context: Context, request: SceneAdRequest, params: AdWorkerParams?, listener: AdEventListener): AdWorker =
        AdWorker(context, request, params, listener)
}
