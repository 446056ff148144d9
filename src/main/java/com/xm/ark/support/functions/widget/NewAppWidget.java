/*
 * App widget provider whose views come from a registered IWidgetUpdateListener or, without one, a
 * layout looked up by name with a bundled fallback. updateWidget builds the RemoteViews and
 * applies them to one id, or with NULL_ID to every instance of this provider. onUpdate calls it
 * per id and updateAllWidgets calls it once with NULL_ID. onEnabled and onDisabled switch a
 * WidgetSpUtil flag, and onEnabled may also request an EmptyWidget shortcut when the stored flags
 * allow. Lifecycle events are forwarded to the static listener with location code 1.
 */
package com.xm.ark.support.functions.widget;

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

public class NewAppWidget extends AppWidgetProvider {

    // 自定义状态 id，不等于系统请求 id
    public static final int NULL_ID = -999;

    /**
     * Static listener shared by all instances; when set it supplies every RemoteViews and also
     * receives the lifecycle callbacks.
     */
    private static IWidgetUpdateListener updateListener;

    public static final String TAG = NewAppWidget.class.getSimpleName();


    /**
     * Redraws all instances at once; passing null makes updateWidget fetch the manager itself.
     */
    static void updateAllWidgets(Context context) {
        updateWidget(context, null, NULL_ID);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // 1. 创建 widget 界面实例，优先调用 onWidgetUpdate() 获取
        if (appWidgetManager == null) {
            // Needed because updateAllWidgets passes null, while onUpdate passes the system's
            // manager.
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }

        RemoteViews remoteViews;
        if (updateListener != null) {
            // The listener's RemoteViews is used as is, including whatever click handlers it sets;
            // the result is not checked.
            remoteViews = updateListener.onWidgetUpdate(context);
        } else {
            // 1.1 通过 Layout id 返回 RemoteViews
            Logger.logError(TAG, StringDecoder.decode(""));
            String packageName = context.getPackageName();
            // getIdentifier returns 0 when no resource matches the name, which the next check
            // replaces with the bundled layout.
            int layoutRes = context.getResources()
                    .getIdentifier(StringDecoder.decode(""),
                            StringDecoder.decode(""), context.getPackageName());
            if (layoutRes <= 0) {
                layoutRes = R.layout.new_app_widget;
            }

            for (int i = 0; i < 10; i++) {

            }
            remoteViews = new RemoteViews(packageName, layoutRes);
        }

        // 2. 刷新 widget 数据
        Logger.logInfo(TAG, StringDecoder.decode("") + appWidgetId);
        // Example: onUpdate passes a real id such as 42 and only that instance changes;
        // updateAllWidgets passes -999 and every instance of this provider gets the same views.
        if (appWidgetId != NULL_ID) {
            // 更新 AppWidget
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } else {
            appWidgetManager
                    .updateAppWidget(new ComponentName(context, NewAppWidget.class), remoteViews);
        }


        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void setIWidgetUpdateListener(IWidgetUpdateListener listener) {
        updateListener = listener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onDisabled(Context context) {
        StringDecoder.decode("");
        // Clears the flag set in onEnabled before the listener is told.
        WidgetSpUtil.getInstance(context).disable();
        if (updateListener != null) {
            updateListener.onDisable(context, 1);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onEnabled(Context context) {
        StringDecoder.decode("");
        // Marks the widget active before the stats event and the shortcut checks below.
        WidgetSpUtil.getInstance(context).activate();
        // 上报组件添加统计
        String eventKey = StringDecoder.decode("");
        String eventValue = StringDecoder.decode("");
        AdStatsReporter.getInstance(context).reportKeyValue(eventKey, eventValue);

        WidgetSpUtil widgetSpUtil = WidgetSpUtil.getInstance(context);
        // The shortcut is requested only when both flags hold; a failure is caught and printed, so
        // the second stats event and the listener call still run.
        if (widgetSpUtil.isEnabled() && widgetSpUtil.isPending()) {
            try {
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String eventKey2 = StringDecoder.decode("");
            String eventValue2 = StringDecoder.decode("");
            AdStatsReporter.getInstance(context).reportKeyValue(eventKey2, eventValue2);
        } else if (!widgetSpUtil.isEnabled()) {
            // 记录未满足添加条件的原因
            Logger.logError(TAG,
                    StringDecoder.decode(""));
        } else if (!widgetSpUtil.isPending()) {
            // Reached only when the widget is enabled but not pending.
            Logger.logError(TAG,
                    StringDecoder.decode(""));
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        if (updateListener != null) {
            updateListener.onEnable(context, 1);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches to onUpdate, onEnabled and the others before the listener gets
        // the raw intent.
        super.onReceive(context, intent);

        if (updateListener != null) {
            updateListener.onReceive(context, intent, 1);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        StringDecoder.decode("");
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id builds its own RemoteViews, so with a listener set, onWidgetUpdate runs once
            // per id.
            updateWidget(context, appWidgetManager, appWidgetId);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        if (updateListener != null) {
            updateListener.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public interface IWidgetUpdateListener extends IWidgetCallback {

        /**
         * 1. 在此方法中修改 layout 文件和更新 views
         * 2. 需要在返回的 RemoteViews 中设置各组件的点击事件
         */
        RemoteViews onWidgetUpdate(Context context);
    }
}
