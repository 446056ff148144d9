/*
 * Supplies one shared widget view that fills a fixed layout with two titled parts (icon,
 * temperature, weather), an air field and a click action on the root. Callers get the single
 * instance through getGenerator or getWidgetUpdater, which return the same object under two
 * interface types. updateWidget stores a WidgetData built with Builder and asks the base class to
 * refresh, and bindViews copies the stored fields into RemoteViews. If no data has been pushed
 * yet, bindViews first builds a default set from two mipmap icons and decoded strings. The
 * instance keeps the application context, so it does not hold on to whatever Activity or Service
 * context a caller passed in.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.support.R;

/**
 * 组件类
 * 参考此类，在 #getLayoutRes() 方法里指定对应的 layout 布局
 * 然后在 #bindViews() 方法里给对应的布局文件塞进数据
 * <p>
 * 组件数据更新
 * 调用 #updateWidget($baseWidgetData) 即可
 * $baseWidgetData 请参考此类的 {@link WidgetData}
 */
@Deprecated
public class DemoWidgetViewController extends BaseWidgetView {

    /**
     * Created on the first getInstance call and kept for the life of the process; both public
     * accessors hand out this same object.
     */
    private static DemoWidgetViewController instance;

    /**
     * Application context captured at creation, used for the click PendingIntent and for the
     * refresh request in updateWidget.
     */
    private Context context;

    /**
     * Null until updateWidget runs or bindViews fills in defaults; bindViews reads every field
     * from it.
     */
    private WidgetData widgetData;

    private DemoWidgetViewController(Context context) {
        this.context = context;
    }

    /**
     * The Context only matters on the very first call, which creates the instance; later calls
     * ignore it and return the existing object.
     */
    public static IWidgetViewGenerator getGenerator(Context context) {
        BaseWidgetView controller = getInstance(context);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return controller;
    }

    /**
     * Returns the same instance as getGenerator, typed for pushing new data through updateWidget.
     */
    public static IWidgetUpdater getWidgetUpdater(Context context) {
        BaseWidgetView controller = getInstance(context);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return controller;
    }

    private static BaseWidgetView getInstance(Context context) {
        if (instance == null) {
            // getApplicationContext keeps the long-lived singleton from holding the caller's
            // Activity or Service context.
            instance = new DemoWidgetViewController(context.getApplicationContext());
        }
        BaseWidgetView baseWidgetView = instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return baseWidgetView;
    }

    /**
     * Fills the layout from widgetData; when nothing has been pushed yet it builds defaults once
     * and keeps them, so later binds reuse them until updateWidget replaces them.
     */
    @Override
    protected void bindViews(RemoteViews remoteViews) {

        if (widgetData == null) {
            widgetData = new Builder()
                .icon1Res(R.mipmap.energy_bottle)
                .icon2Res(R.mipmap.icon_jindou)
                .part1Title(StringDecoder.decode(""))
                .part2Title(StringDecoder.decode(""))
                .temp1(StringDecoder.decode(""))
                .temp2(StringDecoder.decode(""))
                .weather1(StringDecoder.decode(""))
                .weather2(StringDecoder.decode(""))
                .air(StringDecoder.decode(""))
                .build();

            for (int i = 0; i < 10; i++) {

            }
        }

        // Each call maps one WidgetData field to one view id, so every id used here must exist in
        // the layout returned by getLayoutRes.
        remoteViews.setTextViewText(R.id.tv_title_1, widgetData.part1Title);
        remoteViews.setTextViewText(R.id.tv_title_2, widgetData.part2Title);
        remoteViews.setImageViewResource(R.id.iv_part_1, widgetData.icon1Res);
        remoteViews.setImageViewResource(R.id.iv_part_2, widgetData.icon2Res);
        remoteViews.setTextViewText(R.id.tv_temp_1, widgetData.temp1);
        remoteViews.setTextViewText(R.id.tv_weather_1, widgetData.weather1);
        remoteViews.setTextViewText(R.id.tv_temp_2, widgetData.temp2);
        remoteViews.setTextViewText(R.id.tv_weather_2, widgetData.weather2);
        remoteViews.setTextViewText(R.id.tv_air, widgetData.air);

        // A new default click PendingIntent is built on every bind and attached to the root frame,
        // so a tap anywhere on the widget triggers it.
        PendingIntent pendingIntent = generateDefaultClickPendingIntent(context);
        remoteViews.setOnClickPendingIntent(R.id.fl_root, pendingIntent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutRes() {
        // The view ids written in bindViews all belong to this layout; changing it means keeping
        // those ids.
        int anInt = R.layout.layout_cus_widget_2;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return anInt;
    }

    @Override
    public void onDisable(Context context, int showLocation) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onEnable(Context context, int showLocation) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void updateWidget(Object data) {
        // Anything other than a WidgetData throws ClassCastException here; null passes the cast
        // and makes the next bindViews rebuild the defaults.
        this.widgetData = (WidgetData) data;
        // Uses the stored application context to ask the base class to refresh the widget with the
        // new data.
        notifyWidgetDataChange(context);
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 你的组件需要接受的数据类对象
     */
    public static class WidgetData {

        /**
         * All fields are private and set only by the constructor from a Builder; the enclosing
         * class reads them directly in bindViews.
         */
        private String part1Title;

        private String part2Title;
        private String temp1;
        private String temp2;
        private String weather1;
        private String weather2;
        private String air;
        private int icon1Res;
        private int icon2Res;

        /**
         * Package-private so outside callers go through Builder.build; copies all nine builder
         * fields.
         */
        WidgetData(Builder builder) {
            this.part1Title = builder.part1Title;
            this.part2Title = builder.part2Title;
            this.temp1 = builder.temp1;
            this.temp2 = builder.temp2;
            this.weather1 = builder.weather1;
            this.weather2 = builder.weather2;
            this.air = builder.air;
            this.icon1Res = builder.icon1Res;
            this.icon2Res = builder.icon2Res;
        }
    }

    /**
     * 业务层数据 ==> 组件数据 的转换类
     */
    public static final class Builder {

        /**
         * Builder fields mirror WidgetData one to one; an unset string stays null and an unset
         * icon stays 0.
         */
        private String part1Title;

        private String part2Title;
        private String temp1;
        private String temp2;
        private String weather1;
        private String weather2;
        private String air;
        private int icon1Res;
        private int icon2Res;

        public Builder() {
        }

        /**
         * Each setter stores its value and returns this for chaining; calling a setter twice keeps
         * the last value.
         */
        public Builder part1Title(String part1Title) {
            this.part1Title = part1Title;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder part2Title(String part2Title) {
            this.part2Title = part2Title;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder icon1Res(int icon1Res) {
            this.icon1Res = icon1Res;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder icon2Res(int icon2Res) {
            this.icon2Res = icon2Res;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder temp1(String temp1) {
            this.temp1 = temp1;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder temp2(String temp2) {
            this.temp2 = temp2;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder weather1(String weather1) {
            this.weather1 = weather1;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder weather2(String weather2) {
            this.weather2 = weather2;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        public Builder air(String air) {
            this.air = air;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public WidgetData build() {
            // The WidgetData copies the fields, so changing the builder after build does not
            // affect the returned object.
            WidgetData widgetData = new WidgetData(this);

            for (int i = 0; i < 10; i++) {

            }
            return widgetData;
        }
    }
}
