package callshow.common.function.permission.notification

import android.view.View

/** Shows and hides the permission pages' state views with a short fade. */
object AnimationPlayer {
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
}
