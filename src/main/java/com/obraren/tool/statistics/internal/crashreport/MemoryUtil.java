package com.obraren.tool.statistics.internal.crashreport;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's memory for a crash report.
 */
final class MemoryUtil {
    private final Context context;

    MemoryUtil(Context context) {
        this.context = context;
    }

    String getMemoryInfo() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return (info.availMem >> 20) + "MB/" + (info.totalMem >> 20) + "MB" + (info.lowMemory ? " low" : "");
    }
}
