package callshow.common.util

import com.blankj.utilcode.util.RomUtils

/** Which ROM the phone runs, for the permission flows. */
object RomChecker {
    /** A ROM whose system-setting permission is asked for as a normal permission (Huawei and Honor). */
    @JvmStatic
    fun isSpecialRom(): Boolean = RomUtils.isHuawei()

    /** A ROM that the app's own permission list page guides through (Huawei and Honor). */
    @JvmStatic
    fun isSupportedRom(): Boolean = RomUtils.isHuawei()

    /** The app's Ruyi edition styles (older and newer); no config source turns them on yet (README). */
    @JvmStatic
    fun isRuyiVersion(): Boolean = false

    @JvmStatic
    fun isRuyiNewVersion(): Boolean = false

    /** Whether the phone runs the named ROM (EMUI is Huawei's). */
    @JvmStatic
    fun isRom(name: String): Boolean = if (name == "EMUI") RomUtils.isHuawei() else RomUtils.getRomInfo().name.equals(name, true)
}
