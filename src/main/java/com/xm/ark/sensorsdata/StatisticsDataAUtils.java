package com.xm.ark.sensorsdata;

import android.os.Build;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Device fields of the statistics events.
 */
public final class StatisticsDataAUtils {
    private StatisticsDataAUtils() {
    }

    /** the maker and model of the device */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** the screen's width in its natural orientation */
    public static int getScreenWidth(int rotation, int width, int height) {
        return turned(rotation) ? height : width;
    }

    /** the screen's height in its natural orientation */
    public static int getScreenHeight(int rotation, int width, int height) {
        return turned(rotation) ? width : height;
    }

    private static boolean turned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /** copies every field of source into target */
    public static void mergeJson(JSONObject source, JSONObject target) {
        if (source == null || target == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
                // a key that JSON refuses is left out
            }
        }
    }
}
