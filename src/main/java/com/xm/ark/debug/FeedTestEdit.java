/*
 * A debug-page edit row that passes the value typed by the user to FeedTestDialogActivity.launch,
 * opening it from the activity the row keeps.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit;

class FeedTestEdit extends DebugModelItemEdit.ISettingEditAdapter {
    AdShowDebug page;
    /**
     * launch is given this stored activity, not the Context passed to onChangeValue.
     */
    final Activity activity;

    FeedTestEdit(AdShowDebug adShowDebug, Activity activity) {
        this.activity = activity;
    }

    @Override
    public String showTitle() {
        String title = StringDecoder.decrypt("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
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

        // Returns true once launch returns normally. Any exception it throws is printed and turns
        // the result into false.
        try {
            FeedTestDialogActivity.launch(this.activity, value);
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;

    }
}
