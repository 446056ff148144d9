package unnamed

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xm.ark.adcore.core.AdSdkManager
import java.io.File

/** Shares the app's files to WeChat through the WeChat SDK. */
class WxHelper {
    /** Sends the video file to a WeChat chat; false when WeChat is not there or does not take it. */
    fun shareVideo(activity: Activity, requestType: Int, path: String): Boolean {
        val api = WXAPIFactory.createWXAPI(activity, AdSdkManager.getSceneAdParams().getWxAppId())
        if (!api.isWXAppInstalled) return false
        val request = SendMessageToWX.Req()
        request.transaction = requestType.toString()
        request.message = WXMediaMessage(WXFileObject(path)).apply { title = File(path).name }
        request.scene = SendMessageToWX.Req.WXSceneSession
        return api.sendReq(request)
    }
}
