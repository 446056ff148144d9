package com.imusic.ringshow.accessibilitysuper.ui;

import android.view.View;

import unnamed.PermissionResult;

/** What a repair run reports to its page. */
public interface PermissionRepairUi extends AccessibilityPage {
    void onStart();

    void onViewReady(View view);

    void onPageOpened(int type);

    void onPageFailed(int type);

    void onPermissionPending(PermissionResult result);

    void onPermissionResult(PermissionResult result, boolean granted, int index);

    void onRepairFinished(boolean allGranted);

    void setCallback(Callback callback);

    /** The page asks the run to stop. */
    interface Callback {
        void onDisabled();
    }

    /** Who listens to a page. */
    interface Listener {
    }
}
