/*
 * Base for home-screen widget views. generateWidgetView builds RemoteViews from the subclass's
 * layout resource in the app's own package, then lets bindViews fill them. The lifecycle and
 * receive callbacks default to doing nothing. Helper methods build click PendingIntents through
 * WidgetPendingIntentUtil and request a refresh of every widget through NewAppWidget.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;

import com.quavafen.callshow.StringDecoder;

public abstract class BaseWidgetView implements IWidgetViewGenerator, IWidgetUpdater {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int widgetType) {
    }

    @Override
    public void onEnable(Context context, int widgetType) {
    }

    @Override
    public void onDisable(Context context, int widgetType) {
    }

    @Override
    public void onReceive(Context context, Intent intent, int widgetType) {
    }

    @Override
    public RemoteViews generateWidgetView(Context context) {
        // The resource from getLayoutRes must be a layout that RemoteViews can inflate; bindViews
        // runs on the fresh RemoteViews before they are returned.
        RemoteViews views = new RemoteViews(context.getPackageName(), this.getLayoutRes());
        this.bindViews(views);
        return views;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void bindViews(RemoteViews widgetView);

    protected PendingIntent generateDefaultClickPendingIntent(Context context) {
        return WidgetPendingIntentUtil.buildLaunchPendingIntent(context, StringDecoder.decode(""));
    }

    /**
     * Builds a component click intent tagged with the given widget type string;
     * generateDefaultClickPendingIntent builds the plain launch intent instead.
     */
    protected PendingIntent generateClickPendingIntent(Context context, String widgetType) {
        return WidgetPendingIntentUtil.buildComponentPendingIntent(context, StringDecoder.decode(""), widgetType);
    }

    /**
     * Refreshes every widget through NewAppWidget.updateAllWidgets, not only the widget this view
     * belongs to.
     */
    protected void notifyWidgetDataChange(Context context) {
        NewAppWidget.updateAllWidgets(context);
    }
}
