package com.imusic.ringshow.accessibilitysuper.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessibilityBinder;

/** Keeps the binders that the app registers. */
public final class AccessibilityPermissionManager {
    private static AccessibilityPermissionManager instance;
    private final List<AccessibilityBinder> binders = new ArrayList<>();

    public static synchronized AccessibilityPermissionManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccessibilityPermissionManager();
        }
        return instance;
    }

    public synchronized void registerBinder(AccessibilityBinder binder) {
        binders.add(binder);
    }
}
