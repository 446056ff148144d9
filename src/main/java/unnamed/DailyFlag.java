/*
 * Keeps a once-a-day flag in SharedPreferences: markToday stores the current wall-clock time, and
 * wasShownToday checks whether that stored time falls on today's day of the month. Both methods
 * depend on AdSdkManager having an application: without one, wasShownToday reads false and
 * markToday writes nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;

import java.util.Calendar;

public class DailyFlag {
    private static final String prefName = StringDecoder.decode("");
    private static final String dateKey = StringDecoder.decode("");

    public static boolean wasShownToday() {
        boolean shown = true;
        // Without an application there is no preference store, so the flag reads as not shown.
        if (AdSdkManager.getApplication() == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        SharedPreferences prefs = AdSdkManager.getApplication().getSharedPreferences(prefName, 0);
        long saved = prefs.getLong(dateKey, 0);
        // 0 is the default read when markToday has never run.
        if (saved == 0) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        Calendar saved_cal = Calendar.getInstance();
        saved_cal.setTimeInMillis(saved);
        // Only the day of the month is compared, not the month or year. A mark saved on the 3rd of
        // one month therefore also reads as today on the 3rd of any later month.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int savedDay = saved_cal.get(Calendar.DAY_OF_MONTH);
        boolean result = false;
        if (currentDay == savedDay) {
            result = shown;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Overwrites the previous mark. apply() writes to disk in the background, while reads from
     * this preference store see the new value at once.
     */
    public static void markToday() {
        int i = 0;
        if (AdSdkManager.getApplication() != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            SharedPreferences prefs = AdSdkManager.getApplication().getSharedPreferences(prefName, 0);
            prefs.edit().putLong(dateKey, now).apply();
        }
        while (i < 10) {
            i++;
        }
    }
}
