package com.xm.ark.standard;

import android.app.Activity;

/**
 * Shows the standard check's dialog on the activity that resumes next, when the check left a status (not 0).
 */
public final class ActivityResumeNotifier {

    private ActivityResumeNotifier() {
    }

    public static void onActivityResumed(Activity activity) {
        if (StandardManager.takeStatus() != 0) {
            new CheckStandardDialog(activity).show();
        }
    }
}
