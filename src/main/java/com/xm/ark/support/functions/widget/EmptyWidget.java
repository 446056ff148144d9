/*
 * App widget provider for a blank widget whose only behaviour is a click on its root view.
 * refreshWidgets records which Activity class to open and redraws every instance, while onUpdate
 * redraws the given ids. Both go through bindClickIntent, which reads the stored targetClass.
 * Lifecycle callbacks are forwarded to a static IWidgetCallback when one is set, and onEnabled
 * also reports two stats events. Both static fields are shared by every instance and every call.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.support.R;

/**
 * 小组件实现类
 */
public class EmptyWidget extends AppWidgetProvider {

    /**
     * Static, so one callback serves all instances; it only receives events that arrive after it
     * is set, and stays until replaced.
     */
    private static IWidgetCallback callback;
    /**
     * Written by refreshWidgets and read by bindClickIntent; null selects the default launch
     * intent.
     */
    private static Class<?> targetClass;

    /**
     * 记录点击目标并刷新所有空白组件
     */
    static void refreshWidgets(Context context, Class<?> targetClass) {
        // Stored before binding so that later system onUpdate calls also open this class, not only
        // this refresh.
        EmptyWidget.targetClass = targetClass;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        // 创建 Widget 实例
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
        // 绑定事件
        bindClickIntent(context, views);
        // 刷新 Widget 的点事件，绘制效果
        appWidgetManager.updateAppWidget(new ComponentName(context, EmptyWidget.class), views);
        for (int i = 0; i < 10; i++) {

        }
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 绑定点击事件
     */
    private static void bindClickIntent(Context context, RemoteViews views) {
        PendingIntent pendingIntent;
        // Example: after refreshWidgets(ctx, SomeActivity.class) the click opens that class by
        // canonical name; after refreshWidgets(ctx, null) it uses the launch intent.
        if (targetClass != null) {
            // 点击后打开指定的 Activity 界面
            pendingIntent = WidgetPendingIntentUtil
                .buildComponentPendingIntent(context, StringDecoder.decode(""), targetClass.getCanonicalName());
        } else {
            // 未指定目标时使用默认的点击事件
            pendingIntent = WidgetPendingIntentUtil.buildLaunchPendingIntent(context, StringDecoder.decode(""));
        }
        // 绑定点击事件
        views.setOnClickPendingIntent(R.id.root, pendingIntent);
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 设置组件事件监听器
     */
    public static void setWidgetCallback(IWidgetCallback iWidgetCallback) {
        callback = iWidgetCallback;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        if (callback != null) {
            // Location code 2 is passed for enable and disable, while onReceive and onUpdate pass
            // 1.
            callback.onDisable(context, 2);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        // 上报组件添加统计
        String eventKey = StringDecoder.decode("");
        String eventValue = StringDecoder.decode("");
        // Two separate key/value events are reported each time the first instance of this widget
        // is added.
        AdStatsReporter.getInstance(context).reportKeyValue(eventKey, eventValue);

        String eventKey2 = StringDecoder.decode("");
        String eventValue2 = StringDecoder.decode("");
        AdStatsReporter.getInstance(context).reportKeyValue(eventKey2, eventValue2);
        if (callback != null) {
            callback.onEnable(context, 2);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches to onUpdate, onEnabled and the others first, so the callback
        // sees those before its raw onReceive for the same broadcast.
        super.onReceive(context, intent);
        if (callback != null) {
            callback.onReceive(context, intent, 1);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id gets its own RemoteViews; the callback is called once, after all ids are
        // redrawn.
        for (int appWidgetId : appWidgetIds) {
            // 创建 widget 界面实例
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
            // 绑定点击事件
            bindClickIntent(context, views);
            // 刷新 widget 数据
            appWidgetManager.updateAppWidget(appWidgetId, views);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (callback != null) {
            callback
                .onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
