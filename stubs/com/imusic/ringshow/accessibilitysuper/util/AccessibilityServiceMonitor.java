/*
 * Stand-in for the accessibility repair library (not served): watches the accessibility service on a
 * phone. Nothing is watched here; release() lets go of it.
 */
package com.imusic.ringshow.accessibilitysuper.util;

public final class AccessibilityServiceMonitor {
    private static final AccessibilityServiceMonitor INSTANCE = new AccessibilityServiceMonitor();

    public static AccessibilityServiceMonitor getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
