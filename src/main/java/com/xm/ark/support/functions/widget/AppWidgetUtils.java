/*
 * Asks the launcher to pin an app widget to the home screen; the one-argument overload uses
 * NewAppWidget as the provider. Below API 26, or when the launcher cannot pin, no request is made.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;

public class AppWidgetUtils {
    public static void addAppWidgetShortCuts(Context context) {
        addAppWidgetShortCuts(context, NewAppWidget.class);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * The provider component and the callback broadcast both target widgetProviderClass, so the
     * pin result comes back to that receiver. Request code 0 with FLAG_UPDATE_CURRENT makes
     * repeated calls reuse and refresh one PendingIntent.
     */
    public static void addAppWidgetShortCuts(Context context, Class widgetProviderClass) {
        int sdkInt = Build.VERSION.SDK_INT;
        // AppWidgetManager.requestPinAppWidget is only available from API 26, Android O.
        if (sdkInt >= 26) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName provider = new ComponentName(context, widgetProviderClass);
            Bundle extras = new Bundle();
            // getInstance may return null, and launchers may not support pinning, so both are
            // checked before building the callback.
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(context, widgetProviderClass);
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent callback = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(callback, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                appWidgetManager.requestPinAppWidget(provider, extras, callback);
            } else {
                String tag = NewAppWidget.TAG;
                StringDecoder.decode("");
            }
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
            System.out.println("code to eat roast chicken");
        }

    }
}
