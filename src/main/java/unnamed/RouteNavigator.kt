/*
 * Opens an ARouter destination from a route string. Null or empty routes are ignored. Any other
 * value is parsed as a Uri and handed to ARouter with a callback. Exceptions thrown during
 * navigation are caught and printed, so they never reach the caller.
 */
package unnamed

import android.content.Context
import android.net.Uri

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

object RouteNavigator {
    @JvmStatic
    fun navigateTo(route: String?, context: Context?) {
        // This early return skips both null and empty strings, so Uri.parse is never given them.
        if (route.isNullOrEmpty()) {
            return
        }
        
        // Errors from parsing or navigation are caught below, so a bad route fails without
        // throwing.
        try {
            ARouter.getInstance()
                .build(Uri.parse(route))
                .navigation(
                    context,
                    object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            //路由跳转成功
                        }

                        // Calls only the superclass behaviour, so a route that cannot be found
                        // reports nothing extra here.
                        override fun onLost(postcard: Postcard) {
                            super.onLost(postcard)
                        }
                    }
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
