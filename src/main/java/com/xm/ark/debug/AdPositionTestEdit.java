/*
 * A debug-page edit row that takes a position id typed by the user and starts an AdWorker request
 * for it. Load failures and show failures are reported as toasts on the activity kept by the row.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit;

class AdPositionTestEdit extends DebugModelItemEdit.ISettingEditAdapter {
    AdShowDebug page;
    /**
     * Kept so the listener callbacks, which run after onChangeValue has returned, still have an
     * activity to show toasts on.
     */
    final Activity activity;

    AdPositionTestEdit(AdShowDebug adShowDebug, Activity activity) {
        this.activity = activity;
    }

    @Override
    public String showTitle() {
        String title = StringDecoder.decrypt("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return title;
    }

    @Override
    public String defaultValue() {
        String value = StringDecoder.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    @Override
    public boolean onChangeValue(Context context, String value) {

        try {
            // The worker gets the application from Utils.getApp(), not the Context argument. The
            // typed value goes unchanged into SceneAdRequest as the position id.
            new AdWorker(Utils.getApp(), new SceneAdRequest(value), null, new AdEventListener() {
                @Override
                public void onAdFailed(String message) {
                    super.onAdFailed(message);

                    // The failure message from the ad SDK is appended to a fixed label, so the
                    // toast shows why loading failed.
                    Toast.makeText(AdPositionTestEdit.this.activity, StringDecoder.decrypt("") + message, Toast.LENGTH_SHORT).show();
                    throw null;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    throw null;
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();

                    // A show failure carries no message, so only a fixed text is shown.
                    Toast.makeText(AdPositionTestEdit.this.activity, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

    }
}
