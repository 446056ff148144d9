/*
 * Holds the widget guide's state in one preference store: boolean switches, plus day-of-year
 * stamps that tell whether something already happened today. Each accessor reads or writes one
 * preference through SharePrefenceUtils, and its key is decoded at call time.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.util.Calendar;

class WidgetSpUtil {

    /**
     * Created on the first getInstance call, so only that call's Context builds the store and
     * later arguments are ignored.
     */
    private static WidgetSpUtil instance;
    private SharePrefenceUtils prefs;

    private WidgetSpUtil(Context context) {
        this.prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
    }

    public static WidgetSpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetSpUtil(context);
        }
        return instance;
    }

    boolean isEnabled() {
        // Defaults to true when nothing is stored, unlike the other boolean reads here, which
        // default to false.
        return this.prefs.getBoolean(StringDecoder.decode(""), true);
    }

    void setEnabled(boolean enabled) {
        this.prefs.putBoolean(StringDecoder.decode(""), enabled);
    }

    void enable() {
        this.prefs.putBoolean(StringDecoder.decode(""), true);
    }

    boolean isShownToday() {
        // Calendar.DAY_OF_YEAR runs from 1 to 365 or 366, so on 3 February the stored value must
        // equal 34 for this to return true.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return this.prefs.getInt(StringDecoder.decode("")) == today;
    }

    void markShownToday() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        this.prefs.putInt(StringDecoder.decode(""), today);
    }

    boolean isFlagSet() {
        return this.prefs.getBoolean(StringDecoder.decode(""), false);
    }

    void recordTodayDate() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        this.prefs.putInt(StringDecoder.decode(""), today);
    }

    boolean isDayRecorded() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return this.prefs.getInt(StringDecoder.decode("")) == today;
    }

    boolean isPending() {
        return this.prefs.getBoolean(StringDecoder.decode(""), false);
    }

    boolean isMarked() {
        return this.prefs.getBoolean(StringDecoder.decode(""), false);
    }

    void disable() {
        this.prefs.putBoolean(StringDecoder.decode(""), false);
    }

    void setActive(boolean active) {
        this.prefs.putBoolean(StringDecoder.decode(""), active);
    }

    void activate() {
        this.prefs.putBoolean(StringDecoder.decode(""), true);
    }
}
