/*
 * Answers a ringing call through TelecomManager and reports success only when the service exists
 * and the checked permission is granted.
 */
package com.quavafen.callmodule.call;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

import com.quavafen.callshow.StringDecoder;

public class TelecomCallAnswerer implements CallAnswerer {
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean answerCall(Context context) {
        TelecomManager tm = (TelecomManager) context.getSystemService(StringDecoder.decode(""));
        if (tm != null && context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            tm.acceptRingingCall();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
