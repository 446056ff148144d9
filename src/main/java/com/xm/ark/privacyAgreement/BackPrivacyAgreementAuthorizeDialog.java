package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

import com.xm.ark.R;

/**
 * Asked when the user leaves the privacy agreement: read it again, or refuse and leave the app.
 */
public final class BackPrivacyAgreementAuthorizeDialog {

    private BackPrivacyAgreementAuthorizeDialog() {
    }

    public static void show(Activity activity, Runnable onStay, Runnable onLeave) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sceneadsdk_privacy_title)
                .setMessage(R.string.sceneadsdk_privacy_back_message)
                .setCancelable(false)
                .setPositiveButton(R.string.sceneadsdk_privacy_stay, (dialog, which) -> onStay.run())
                .setNegativeButton(R.string.sceneadsdk_privacy_leave, (dialog, which) -> onLeave.run())
                .show();
    }
}
