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

    /** The app's Ruyi edition styles (older and newer); nothing in the app turns them on (README). */
    @JvmStatic
    fun isRuyiVersion(): Boolean = false

    @JvmStatic
    fun isRuyiNewVersion(): Boolean = false

    /** Whether the phone runs the named ROM (EMUI is Huawei's). */
    @JvmStatic
    fun isRom(name: String): Boolean = if (name == "EMUI") RomUtils.isHuawei() else RomUtils.getRomInfo().name.equals(name, true)

    /** The tab bar's ROM styles (MainTabView): the code does not say which ROM each letter is, so none matches (README). */
    @JvmStatic
    fun isRomA() = false

    @JvmStatic
    fun isRomB() = false

    @JvmStatic
    fun isRomC() = false

    @JvmStatic
    fun isRomD() = false

    @JvmStatic
    fun isRomE() = false

    @JvmStatic
    fun isRomF() = false

    @JvmStatic
    fun isRomG() = false

    @JvmStatic
    fun isRomH() = false

    @JvmStatic
    fun isRomI() = false

    @JvmStatic
    fun isRomJ() = false

    @JvmStatic
    fun isRomK() = false

    @JvmStatic
    fun isRomL() = false

    @JvmStatic
    fun isRomM() = false

    @JvmStatic
    fun isRomN() = false

    @JvmStatic
    fun isRomO() = false

    @JvmStatic
    fun isRomP() = false
}
