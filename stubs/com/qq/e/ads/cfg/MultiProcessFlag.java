/*
 * Stand-in for the GDT ad SDK's multi-process switch (not served).
 */
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private static boolean multiProcess;

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean enabled) {
        multiProcess = enabled;
    }
}
