/*
 * Runnable that the dialog posts to the UI thread to set its ad container's visibility: a value of
 * 0 hides it with GONE, and any other value shows it.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.view.View;

class AdLayoutVisibilityRunnable implements Runnable {
    final ZjtxSignInDialog dialog;
    final int visibility;

    AdLayoutVisibilityRunnable(ZjtxSignInDialog dialog, int visibility) {
        this.dialog = dialog;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        dialog.adLayout.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
    }
}
