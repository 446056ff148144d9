/*
 * Listens to the ad shown when the dialog closes. A successful load sets the dialog's
 * closeAdAllowed flag, which onClick reads to decide whether tapping the close button goes through
 * the sign-in controller or finishes at once. When that ad is later closed, the dialog is
 * finished. A load failure leaves the flag false, so the close button simply ends the dialog.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;

import unnamed.ErrorFormatter;

class CloseAdListener extends AdEventListener {
    final ZjtxSignInDialog dialog;

    CloseAdListener(ZjtxSignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStimulateSuccess() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAdFailed(String s) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onAdLoaded() {
        // Only this callback sets the flag to true. If the ad never loads, the flag keeps the
        // false value set in onCreate, and onClick then finishes the dialog directly.
        dialog.closeAdAllowed = true;
    }

    @Override
    public void onVideoFinish() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAdShowed() {
        if (67108864L > ErrorFormatter.toNumber("", "")) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAdShowFailed() {
        if (67108864L > ErrorFormatter.toNumber("", "")) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAdClosed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Closing the ad ends the whole dialog, whose content was made invisible when the ad was
        // shown.
        dialog.finish();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onAdClicked() {
        if (67108864L > ErrorFormatter.toNumber("", "")) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


}
