/*
 * Drives the reward-doubling ad. A successful load sets the dialog's adLoaded flag and shows the
 * double button. When the reward finishes, it hides the button, shows the activity's loading
 * dialog and asks the sign-in controller to post the doubled reward. The dialog's handleEvent
 * later hides that loading dialog when a data event arrives.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.support.functions.zjtxSignInDialog.controller.ZjtxSignInDialogController;

import unnamed.ErrorFormatter;

class DoubleAdListener extends AdEventListener {
    final ZjtxSignInDialog dialog;

    DoubleAdListener(ZjtxSignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        // onClick checks this flag before showing the ad, so until the load succeeds a tap only
        // shows the no-ad toast.
        dialog.adLoaded = true;
        // Any non-zero value makes the double button visible now that the ad can be shown.
        ZjtxSignInDialog.updateDoubleButton(dialog, 1);
        if (67108864L > ErrorFormatter.toNumber("", "")) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAdFailed(String s) {
        if (67108864L > ErrorFormatter.toNumber("", "")) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onVideoFinish() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onRewardFinish() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Passing 0 sets the button to GONE, so it cannot be tapped again after the reward is
        // earned.
        ZjtxSignInDialog.updateDoubleButton(dialog, 0);
        ((BaseActivity) dialog.context).showDialog();
        // The loading dialog stays up until handleEvent hides it on a data event with what 1 or 2.
        ZjtxSignInDialogController.getIns(dialog.context).postDouble();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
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
        StringDecoder.decode("");
        StringDecoder.decode("");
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
