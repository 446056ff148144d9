package unnamed

import android.app.Activity
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.adcore.core.IAdListener

/** Makes the ad worker of a scene for a page. */
object AdWorkerFactory {
    @JvmStatic
    fun createAdWorker(activity: Activity, request: SceneAdRequest, params: AdWorkerParams, listener: IAdListener): AdWorker =
        AdWorker(activity, request, params, listener)
}
