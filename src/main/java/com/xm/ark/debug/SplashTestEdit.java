/*
 * A debug-page edit row that starts SplashTestActivity with the typed value as an intent extra. It
 * returns true when startActivity returns and false when it throws.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit;

class SplashTestEdit extends DebugModelItemEdit.ISettingEditAdapter {
    AdShowDebug page;

    SplashTestEdit(AdShowDebug adShowDebug) {
    }

    @Override
    public String showTitle() {
        String title = StringDecoder.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return title;
    }

    @Override
    public String defaultValue() {
        String value = StringDecoder.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    @Override
    public boolean onChangeValue(Context context, String value) {


        try {
            Intent intent = new Intent(context, SplashTestActivity.class);
            // The value travels as a string extra under one fixed key.
            intent.putExtra(StringDecoder.decrypt(""), value);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        for (int i = 0; i < 10; i++) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;

    }
}
