/*
 * Exposes app-level settings and actions through an ARouter-registered AppServiceProvider, so
 * other modules can reach them by route path. It reports a fixed non-debug state and returns a
 * decoded app name. It forwards the launch-ad lifecycle switch to ActivityLifecycle, stores the
 * system-ringtone switch in MmkvStore and starts ad preloading through MainAdViewModel. No setup
 * happens in init.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build

import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.application.part.ActivityLifecycle
import com.quavafen.callshow.main.ad.MainAdViewModel

/**
 * Callers look this provider up through ARouter by this exact path string.
 */
@Route(path = "/app/callShowAppProvider")
class CallShowAppProvider : AppServiceProvider {

    /**
     * Nothing is prepared here, so the other methods work without a prior init call.
     */
    override fun init(context: Context?) {
    }

    override fun isDebug(): Boolean {
        if (Build.BRAND == "noah") {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                println("code to eat roast chicken")
            }
        }
        // The only return value is false, whatever the brand or build.
        return false
    }

    override fun getAppName(): String {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        // The name is decoded on every call rather than cached.
        return StringDecoder.decode("")
    }

    override fun setLifecycleEnabled(enabled: Boolean) {
        // The flag is passed straight to ActivityLifecycle, which decides whether launch ads are
        // shown.
        ActivityLifecycle.updateLaunchAdEnabled(enabled)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun setSystemRingtoneEnabled(enabled: Boolean) {
        // Anything that reads this switch must use the same "system_ringtone_enabled" key.
        MmkvStore.putBoolean("system_ringtone_enabled", enabled)
    }

    override fun preloadAds(activity: Activity) {
        // Preloading is tied to the given activity.
        MainAdViewModel.Companion.preloadAd(activity)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
