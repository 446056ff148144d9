package callshow.common.function.permission.notification

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * Shows and stops the app's small animations on views.
 */
object AnimationPlayer {

    /** Stops a view's animation and hides the view. */
    @JvmStatic
    fun stop(view: View) {
        (view as? LottieAnimationView)?.cancelAnimation()
        view.visibility = View.GONE
    }
}
