package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

import com.xm.ark.R;

/**
 * The privacy agreement that the user accepts or refuses before the SDK collects anything.
 */
public class PrivacyAgreementDialog {
    private final Activity activity;

    public PrivacyAgreementDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(Runnable onAgree, Runnable onRefuse) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sceneadsdk_privacy_title)
                .setMessage(R.string.sceneadsdk_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.sceneadsdk_privacy_agree, (dialog, which) -> onAgree.run())
                .setNegativeButton(R.string.sceneadsdk_privacy_refuse, (dialog, which) -> onRefuse.run())
                .show();
    }
}
