/*
 * Reacts to the banner ad's lifecycle events for the sign-in dialog. When the banner loads, it is
 * shown inside the dialog and the dialog's background animation starts. A load failure, a show
 * failure or a close each hide the ad container through the dialog's UI-thread helper. A click is
 * forwarded to the dialog's event reporter. The listener holds only the dialog and reads its
 * bannerAdWorker field, which the dialog assigns before it calls load().
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;

class BannerAdListener extends AdEventListener {
    final ZjtxSignInDialog dialog;

    BannerAdListener(ZjtxSignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStimulateSuccess() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAdFailed(String s) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Passing 0 makes the posted runnable set the ad layout to GONE, and runOnUiThread applies
        // the change on the UI thread whichever thread delivers this callback.
        ZjtxSignInDialog.setAdLayoutVisibility(dialog, 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAdLoaded() {
        // Skips showing when the dialog holds no banner worker; show() takes the dialog as the
        // activity that hosts the banner.
        if (dialog.bannerAdWorker != null) {
            dialog.bannerAdWorker.show(dialog);
            // Reveals and animates the background view behind the banner once it is shown.
            dialog.openFlowAdAnimation();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onVideoFinish() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onAdShowed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onAdShowFailed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // A banner that cannot be shown leaves an empty container, so the container is hidden the
        // same way as for a load failure.
        ZjtxSignInDialog.setAdLayoutVisibility(dialog, 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAdClosed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Closing the banner collapses its container so no blank space stays in the dialog.
        ZjtxSignInDialog.setAdLayoutVisibility(dialog, 0);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onAdClicked() {
        // Records the click under the given type, together with the reward, coin source and source
        // title from the dialog's sign-in data.
        dialog.trackSignInEvent(StringDecoder.decode(""));
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


}
