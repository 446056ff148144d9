package callshow.common.function.permission.notification

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Shows and stops the app's small animations on views, and opens the screen of a route with its
 * extras (an empty route opens nothing, as RouteNavigator does).
 */
object AnimationPlayer {

    /** Stops a view's animation and hides the view. */
    @JvmStatic
    fun stop(view: View) {
        (view as? LottieAnimationView)?.cancelAnimation()
        view.visibility = View.GONE
    }

    @JvmStatic
    fun navigate(path: String, vararg extras: Pair<String, Any>) {
        if (path.isEmpty()) return
        val postcard = ARouter.getInstance().build(path)
        for ((key, value) in extras) {
            when (value) {
                is Int -> postcard.withInt(key, value)
                is Boolean -> postcard.withBoolean(key, value)
                is android.os.Parcelable -> postcard.withParcelable(key, value)
                else -> postcard.withString(key, value.toString())
            }
        }
        postcard.navigation()
    }

    @JvmStatic
    fun play(path: String) = navigate(path)

    @JvmStatic
    fun playWith(path: String, extra: Pair<String, Boolean>) = navigate(path, extra)

    /** Shows the permission pages' state views with a short fade. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(200).start()
    }

    @JvmStatic
    fun hide(view: View) {
        view.animate().cancel()
        view.visibility = View.GONE
    }

    /** The feedback reasons' check mark, on and off. */
    @JvmStatic
    fun showChecked(view: View) {
        view.isSelected = true
    }

    @JvmStatic
    fun showUnchecked(view: View) {
        view.isSelected = false
    }
}
