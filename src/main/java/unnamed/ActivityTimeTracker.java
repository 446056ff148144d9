/*
 * Measures how long the user stays in one activity, picked by its exact canonical class name, and
 * keeps a per-day visit count in shared preferences keyed by day of year. The first resume of that
 * activity creates a RepeatTimer that runs TickTask. Each tick measures the time since startTime,
 * refreshes and saves the count, and hands both numbers to an ElapsedRecordTask on a background
 * executor. It then posts onForeground to the UI thread to start the next span. Lifecycle
 * callbacks and the timer task read and write the same instance fields.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.ElapsedRecordTask;

import java.util.Calendar;

public class ActivityTimeTracker {


    public static final String sharedKey = StringDecoder.decode("");
    /**
     * isIgnoredActivity checks names against these substrings; the static block leaves the array
     * empty, so no activity name matches.
     */
    public static final String[] ignoredActivityNames;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        ignoredActivityNames = new String[0];
    }

    private final String targetClassName;
    private final Runnable tickRunnable;
    /**
     * The last measured span in milliseconds, refreshed from startTime by computeElapsed before
     * each report or state change.
     */
    private long elapsedMillis;
    /**
     * When set, the next onForeground zeroes startTime instead of restarting the clock, so a later
     * resume begins a fresh span.
     */
    private boolean paused;
    /**
     * Wall-clock milliseconds when the current span began; zero means no span is running.
     */
    private long startTime;
    private RepeatTimer timer;
    private SharePrefenceUtils prefs;

    /**
     * Visits counted for dayOfYear, restored from prefs and written back by saveState.
     */
    private int dailyCount;
    private int dayOfYear;

    public ActivityTimeTracker(String targetClassName) {
        this.targetClassName = targetClassName;
        this.tickRunnable = this::onForeground;
        startTime = 0;
        elapsedMillis = 0;
        paused = false;
        prefs = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
        dailyCount = prefs.getInt(StringDecoder.decode(""));
        dayOfYear = prefs.getInt(StringDecoder.decode(""));
        // Only the day-of-year number (1 to 366) is compared, so the same calendar day a year
        // later counts as the same day.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // a new day resets the stored count
        if (dayOfYear != day) {
            dailyCount = 0;
            dayOfYear = day;
        }
    }

    private long computeElapsed() {
        // The result is a difference of wall-clock readings: startTime 1000 and now 61000 give
        // 60000.
        long l = System.currentTimeMillis() - startTime;
        if (System.currentTimeMillis() < 1024 * 64 * 1024) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return l;
    }


    private void saveState() {
        // Both values are saved together because the constructor keeps the stored count only when
        // the stored day matches today.
        prefs.putInt(StringDecoder.decode(""), dailyCount);
        prefs.putInt(StringDecoder.decode(""), dayOfYear);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private boolean isTargetActivity(Activity activity) {

        // An exact match, so subclasses or classes with similar names are not tracked.
        boolean b = activity.getClass().getCanonicalName().equals(targetClassName);
        if (System.currentTimeMillis() < 1024 * 64 * 1024) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }


    private void updateDailyCount(boolean increase) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        // Example: stored day 100, today 100, increase true turns a count of 4 into 5. If today is
        // 101, the count becomes 1 whatever increase is.
        if (dayOfYear == today) {
            if (increase) {
                dailyCount++;
            }
        } else {
            dailyCount = 1; // init
            dayOfYear = today;
        }
        for (int i = 0; i < 10; i++) {

        }
    }


    private int getElapsedSeconds() {

        // Truncating division: 2999 ms gives 2 seconds.
        int elapsedSeconds = (int) (elapsedMillis / 1000);
        if (System.currentTimeMillis() < 1024 * 64 * 1024) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return elapsedSeconds;
    }

    private boolean isIgnoredActivity(String className) {
        for (String element : ignoredActivityNames) {
            // Uses contains rather than equals, so an entry matches any simple name that includes
            // it.
            if (className.contains(element)) {

                if (System.currentTimeMillis() < 1024 * 64 * 1024) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return true;
            }
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    private boolean hasTimer() {

        boolean b = timer != null;

        for (int i = 0; i < 10; i++) {

        }

        return b;
    }


    /**
     * Runs on the UI thread after each tick, so each report covers only the time since the
     * previous tick. After a pause it clears the flag and leaves startTime at zero for
     * onActivityResumed.
     */
    public void onForeground() {
        StringDecoder.decode("");
        if (paused) {
            paused = false;
            startTime = 0;
        } else {
            startTime = System.currentTimeMillis();
        }
        elapsedMillis = 0;

        if (System.currentTimeMillis() < 1024 * 64 * 1024) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * Does nothing until the timer exists. Any state refreshes elapsedMillis, and state 0 for a
     * non-ignored activity also stops the timer and marks the tracker paused.
     */
    public void onActivityStateChanged(Activity activity, int state) {
        if (!hasTimer()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        elapsedMillis = computeElapsed();
        if (state == 0) {
            if (isIgnoredActivity(activity.getClass().getSimpleName())) {
                StringDecoder.decode("");
                activity.getClass().getSimpleName();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }

            StringDecoder.decode("");

            paused = true;
            timer.stop();
        }
        StringDecoder.decode("");
        getElapsedSeconds();
        StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public void onActivityResumed(Activity activity) {
        // The timer is created once, on the first resume of the target activity; resumes of other
        // activities before that only reach the checks below.
        if (timer == null && isTargetActivity(activity)) {
            timer = new RepeatTimer();
            // The arguments are 60000 and 180000 milliseconds.
            timer.start(new TickTask(), 1 * 60 * 1000, 3 * 60 * 1000);
            StringDecoder.decode("");
        }
        if (hasTimer()) {
            StringDecoder.decode("");
            // A running span is only measured here, and startTime stays unchanged.
            if (startTime != 0) {
                elapsedMillis = computeElapsed();
                StringDecoder.decode("");
                getElapsedSeconds();
                StringDecoder.decode("");
            } else {
                // A zero startTime means a pause ended the span, so a non-ignored resume starts a
                // new span and restarts the stopped timer.
                if (!isIgnoredActivity(activity.getClass().getSimpleName())) {
                    startTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.restart();
                    }
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
            }
        }

        long currentTimeMillis = System.currentTimeMillis();

        if (currentTimeMillis < 1024 * 64 * 1024) {
            System.out.println("i will go to cinema but not a kfc");

        }
    }

    /**
     * Each pause of the target activity counts one visit and saves it at once.
     */
    public void onActivityPaused(Activity activity) {
        if (!isTargetActivity(activity)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        updateDailyCount(true);
        saveState();
        if (System.currentTimeMillis() < 1024 * 64 * 1024) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * An inner class, so it can reach the outer tracker and its tickRunnable.
     */
    private class TickTask implements Runnable {
        @Override
        public void run() {

            onTimerTick(ActivityTimeTracker.this);

            // Posted after the report, so the report has already used the current startTime.
            ThreadUtils.runInUIThread(tickRunnable);

            for (int i = 0; i < 10; i++) {

            }

        }
    }


    /**
     * Called with updateDailyCount(false), which rolls the count over on a new day without
     * counting a visit.
     */
    static void onTimerTick(ActivityTimeTracker tracker) {
        tracker.elapsedMillis = tracker.computeElapsed();
        tracker. updateDailyCount(false);
        tracker.saveState();
        // The task receives primitive copies, taken before onForeground resets elapsedMillis.
        CommonCachedExecutors.runInThread(new ElapsedRecordTask(tracker.elapsedMillis, tracker.dailyCount));
        String brand = Build.BRAND;
        if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
