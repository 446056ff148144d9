package callshow.common.function.permission.notification

import com.alibaba.android.arouter.launcher.ARouter

/** Opens the screen of a route with its extras (an empty route opens nothing, as RouteNavigator does). */
object AnimationPlayer {

    @JvmStatic
    fun navigate(path: String, vararg extras: Pair<String, Any>) {
        if (path.isEmpty()) return
        val postcard = ARouter.getInstance().build(path)
        for ((key, value) in extras) {
            when (value) {
                is Int -> postcard.withInt(key, value)
                is Boolean -> postcard.withBoolean(key, value)
                else -> postcard.withString(key, value.toString())
            }
        }
        postcard.navigation()
    }

    @JvmStatic
    fun play(path: String) = navigate(path)

    @JvmStatic
    fun playWith(path: String, extra: Pair<String, Boolean>) = navigate(path, extra)
}
