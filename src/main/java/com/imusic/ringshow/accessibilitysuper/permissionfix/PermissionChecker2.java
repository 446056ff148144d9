package com.imusic.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;

import com.blankj.utilcode.util.RomUtils;

/**
 * State of a ROM permission (the ROM guide's permission types): 3 when granted.
 */
public final class PermissionChecker2 {

    private PermissionChecker2() {
    }

    /**
     * The vendor permissions exist on Huawei, Oppo, Vivo and Xiaomi only, so elsewhere nothing
     * restricts them (3). On those ROMs their state is the ROM guide's to read; -1 until then.
     */
    public static int checkPermissionState(Context context, int type, int mode) {
        return RomUtils.isHuawei() || RomUtils.isOppo() || RomUtils.isVivo() || RomUtils.isXiaomi() ? -1 : 3;
    }
}
