package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * What a home-screen widget provider tells the app; the type is the widget's (1: the 3x1 widget, 2: the empty one).
 */
public interface IWidgetCallback {
    void onDisable(Context context, int type);

    void onEnable(Context context, int type);

    void onReceive(Context context, Intent intent, int type);

    void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds, int type);
}
