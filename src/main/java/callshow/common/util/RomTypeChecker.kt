package callshow.common.util

import com.blankj.utilcode.util.RomUtils

/** The ROM type checks of the Oppo/Vivo permission flow. */
object RomTypeChecker {
    @JvmStatic
    fun isOppo(): Boolean = RomUtils.isOppo()

    /** The ROM whose floating-window voice guide is Oppo's. */
    @JvmStatic
    fun isTargetRom(): Boolean = isOppo()
}
