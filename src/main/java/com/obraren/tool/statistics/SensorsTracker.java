/*
 * Configures and drives Sensors Analytics for the app through static methods. init starts the SDK
 * with a server URL chosen by build type and identifies the user when collection is enabled. It
 * then writes install profile fields once and registers super properties that are attached to
 * later events. It also installs a track callback and an event listener that trigger product
 * requests and delayed flushes, turns on auto-tracking, and uses reflection to replace the values
 * of a static map with SensorsAnalyticsProxy objects. The other methods reach the SDK through
 * sharedInstance. The enabled switch is persisted in SpUtils by setEnabled and reread by
 * isEnabled.
 */
package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.network.ApiHelper;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.utils.DeviceInfoUtils;
import com.obraren.tool.utils.NetworkUtils2;
import com.obraren.tool.utils.SpUtils;
import com.obraren.tool.utils.TaskUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.ErrorFormatter;
import unnamed.RequestHelper;
import unnamed.UniqueIdProvider;
import unnamed.ChannelResolver;

public class SensorsTracker {
    /**
     * Preference key for the first-install flag; it is read with default true, so the install
     * profile is written on the first init only.
     */
    private static final String installFlagKey = StringDecoder.decode("");

    /**
     * In-memory copy of the switch; the static block sets it to true, and isEnabled overwrites it
     * from preferences on each call.
     */
    private static boolean enabled;

    static {
        StringDecoder.decode("");
        new ArrayList<>();
        Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
        enabled = true;
    }

    /**
     * @description 注册公共属性，之后触发的全部事件都会附带该属性及属性值
     */
    public static void registerSuperProperty(String aid) {
        // The property is merged into the super property set carried by later events; a
        // JSONException from put is only printed and nothing is registered.
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), aid);
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void identifyUser(Context context) {
        // Besides identifying the user, this enables collection, so calling it after an init with
        // enableDataCollect false turns collection on.
        SensorsDataAPI.sharedInstance().identify(UniqueIdProvider.getUniqueId(context));
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }

    /**
     * Options are built before the SDK starts, so disableDataCollect takes effect from startup.
     * identifyUser runs only after startWithConfigOptions because it goes through sharedInstance.
     */
    public static void init(Application app, boolean enableDataCollect, boolean logEnabled) {
        // different config for debug and release environment
        SAConfigOptions config = new SAConfigOptions(NetworkUtils2.isDebug() ?
                RouterManager.getInstance().getConfigService().getDebugServerUrl() :
                RouterManager.getInstance().getConfigService().getReleaseServerUrl());
        config.enableHeatMap(true);
        config.enableLog(logEnabled);

        if (!enableDataCollect) {
            config.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(app, config);
        if (enableDataCollect) {
            identifyUser(app);
        }

        String channel = ChannelResolver.getChannel(app);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""),
                    RouterManager.getInstance().getConfigService().getAppIdentifier());
            jsonObject.put(StringDecoder.decode(""), channel);
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppName());

            // On the first run the default true causes profileSetOnce to be sent and the flag to
            // be stored as false, so later inits skip this profile write.
            if (SpUtils.getBoolean(installFlagKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
                SpUtils.putBoolean(installFlagKey, false);
            }

            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""),
                    RouterManager.getInstance().getConfigService().getAppIdentifier());
            properties.put(StringDecoder.decode(""), channel);
            // Stores a boolean that is true only when ApiHelper.getEmptyString returns a non-empty
            // value.
            properties.put(StringDecoder.decode(""), !TextUtils.isEmpty(ApiHelper.getEmptyString()));
            properties.put(StringDecoder.decode(""),
                    RouterManager.getInstance().getProductService().getPrdId());
            properties.put(StringDecoder.decode(""), AppState.getState());
            properties.put(StringDecoder.decode(""),
                    String.valueOf(AppUtils.getAppVersionCode()));
            properties.put(StringDecoder.decode(""), channel);
            properties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            properties.put(StringDecoder.decode(""), 310);
            properties.put(StringDecoder.decode(""), DeviceInfoUtils.getDeviceInfo());
            // An exception from any put or provider call skips the remaining puts and this
            // registration, though the profile write above may already have run.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
            // ignore
        }

        // Every event is kept because the callback returns true. For two event names the callback
        // works at most once per day of year: with the stored value at its default 0, the first
        // match stores today's day. For example, with 45 stored, a match on day 46 requests the
        // product, schedules a flush after 300 ms and stores 46, and further matches on day 46 do
        // nothing.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject properties) {
                // 如果返回 false，该 Event 将被忽略。
                if (eventName.equals(StringDecoder.decode("")) || eventName.equals(StringDecoder.decode(""))) {
                    if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != SpUtils.getInt(StringDecoder.decode(""), 0)) {
                        RequestHelper.getInstance(app).requestProduct();
                        TaskUtils.runDelayed(FlushTask.INSTANCE, 300);
                        SpUtils.putInt(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                return true;
            }
        });

        // Runs after an event is recorded. For one event name it schedules a flush 1000 ms later.
        // getString throws if the event has no name field, and that exception is only printed.
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject jsonObject) {
                try {
                    String eventName = jsonObject.getString(StringDecoder.decode(""));
                    if (eventName.equals(StringDecoder.decode(""))) {
                        //延迟1000ms后flush
                        TaskUtils.runDelayed(() -> {
                            //主动flush用户行为数据
                            SensorsDataAPI.sharedInstance().flush();
                        }, 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // These listener hooks have no behavior.
            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }
        });

        //开启Log
        SensorsDataAPI.sharedInstance().enableLog(logEnabled);
        // A failure while enabling auto-tracking is printed and does not stop the rest of init.
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            //开启多种自动采集事件
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));



        // 通过反射将缓存中的值替换为 SensorsAnalyticsProxy
        try {
            // Loads a class by decoded name, makes its two-argument (String, JSONObject) method
            // accessible, and invokes a static no-argument method on it. The returned object is
            // what each proxy wraps.
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(""),
                    String.class,
                    JSONObject.class);
            method.setAccessible(true);
            Method method1 = clazz.getDeclaredMethod(StringDecoder.decode("")
            );
            Object sensorsDataAPI = method1.invoke(null);

            Class<?> globalClazz = Class.forName(StringDecoder.decode(""));
            Field elementIDcache = globalClazz.getDeclaredField(StringDecoder.decode(""));
            elementIDcache.setAccessible(true);
            Object ob = elementIDcache.get(null);
            if (ob instanceof Map) {
                Map<Object, Object> proxyMap = (Map<Object, Object> ) ob;
                // Putting a value under an existing key does not structurally change the map, so
                // iterating keySet while replacing values does not throw
                // ConcurrentModificationException.
                for (Object object : proxyMap.keySet()) {
                    SensorsAnalyticsProxy proxy = new SensorsAnalyticsProxy((SensorsDataAPI) sensorsDataAPI);
                    proxyMap.put(object, proxy);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // For a static field the object argument of Field.set is ignored, and the map is
                // the same instance that was just modified in place.
                elementIDcache.set(ob, proxyMap);
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } catch (Exception e) {
            // Any reflection failure ends this step, and init still returns normally.
            ErrorFormatter.newBuilder("").append(StringDecoder.decode("")).append(e).toString();
        }

    }

    public static boolean isEnabled() {
        // Rereads the persisted value, defaulting to true, on every call, so changes saved through
        // setEnabled are always reflected.
        enabled = SpUtils.getBoolean(StringDecoder.decode(""), true);
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        // Updates the memory copy and the preference together, so a later isEnabled reads back the
        // same value.
        SensorsTracker.enabled = enabled;
        SpUtils.putBoolean(StringDecoder.decode(""), enabled);
    }


    public static void trackEvent3(String eventName, JSONObject jsonObject) {
        // A null or empty event name is dropped before reaching the SDK.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
    }
}
