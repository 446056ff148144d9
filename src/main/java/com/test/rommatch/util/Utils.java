/*
 * Holds the process Application and an ActivityLifecycleCallbacks tracker registered on it. The
 * tracker keeps a most-recent-last list of live activities and counts starts and stops to tell
 * listeners when the app moves between background and foreground. It also switches a stopped
 * activity's soft input mode to always hidden, restores the saved mode on resume, and runs
 * per-activity destroy listeners before clearing InputMethodManager references to the window. The
 * Application comes from init, from the bundled FileProvider subclass when the system creates it,
 * or from reflection when null is given.
 */
package com.test.rommatch.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.quavafen.callshow.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class Utils {

    /**
     * Set once by setApplication, and replaced only by an Application of a different class.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application application;
    private static final ActivityTracker activityTracker;
    private static final Handler mainHandler;

    static {
        StringDecoder.decode("");
        activityTracker = new ActivityTracker();
        Executors.newFixedThreadPool(3);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public interface ActivityDestroyListener {
        void onActivityDestroyed(Activity activity);
    }

    /**
     * When this provider is instantiated, its onCreate hands the provider's context to init, so
     * Utils gets its Application without an explicit init call.
     */
    public static final class FileProvider4UtilCode extends FileProvider {
        @Override
        public boolean onCreate() {
            Utils.init(getContext());
            return true;
        }
    }

    /**
     * A null context falls back to reflection; otherwise the context's application context is
     * used, and it must be an Application instance or the cast throws.
     */
    public static void init(final Context context) {
        if (context == null) {
            setApplication(getApplicationByReflection());
        } else {
            setApplication(((Application) context.getApplicationContext()));
        }
    }

    /**
     * Clears InputMethodManager fields, looked up by four decoded names, that still point at a
     * view whose root is this window's root, so the manager no longer holds that window's views; a
     * missing or inaccessible field is skipped through the catch.
     */
    static void clearInputMethodLeak(Window window) {
        Application app = Utils.application;
        if (app == null) {
            app = Utils.getApplicationByReflection();
            Utils.setApplication(app);
        }

        InputMethodManager imm =
                (InputMethodManager) app.getSystemService(StringDecoder.decode(""));
        if (imm == null) return;

        String[] viewNameArr = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

        for (String name : viewNameArr) {
            try {
                Field f = InputMethodManager.class.getDeclaredField(name);
                if (f == null) continue;
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                Object obj_get = f.get(imm);
                if (obj_get instanceof View) {
                    View v_get = ((View) obj_get);
                    if (v_get.getRootView() == window.getDecorView().getRootView()) {
                        f.set(imm, null);
                    }
                }
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Loads a class by decoded name, calls one static no-argument method on it and a second on the
     * result. A null result or any reflection failure ends in a NullPointerException, so callers
     * never receive null.
     */
    private static Application getApplicationByReflection() {
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName(StringDecoder.decode(""));
            Object thread = activityThread.getMethod(StringDecoder.decode("")).invoke(null);
            Object app = activityThread.getMethod(StringDecoder.decode("")).invoke(thread);
            if (app == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            return ((Application) app);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    /**
     * The first call stores the Application, using reflection if app is null, and registers the
     * tracker. Later calls ignore null or same-class apps, while a different class moves the
     * tracker over and empties its activity list.
     */
    public static void setApplication(Application app) {
        if (Utils.application == null) {
            if (app == null) {
                Utils.application = getApplicationByReflection();
            } else {
                Utils.application = app;
            }
            Utils.application.registerActivityLifecycleCallbacks(Utils.activityTracker);
        } else if (app == null || app.getClass() == Utils.application.getClass()) {// not change
        } else {// change
            Utils.application.unregisterActivityLifecycleCallbacks(Utils.activityTracker);
            Utils.activityTracker.activityStack.clear();
            Utils.application = app;
            Utils.application.registerActivityLifecycleCallbacks(Utils.activityTracker);
        }
    }

    public static void postDelayed(Runnable run, long i) {
        Utils.mainHandler.postDelayed(run,i);
    }

    static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        final LinkedList<Activity> activityStack = new LinkedList<>();
        final Map<Object, ForegroundListener> listeners = new HashMap<>();
        final Map<Activity, Set<ActivityDestroyListener>> destroyListeners = new HashMap<>();

        /**
         * startCount counts started activities; configChangeCount goes negative while an activity
         * stops for a configuration change, so its recreated start is not counted again. Example:
         * one activity has startCount 1; a rotation stops it (configChangeCount -1) and restarts
         * it (back to 0), so startCount stays 1 and no background event fires.
         */
        private int startCount = 0;
        private int configChangeCount = 0;
        private boolean inBackground = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Before Android O, or when animators are disabled, a static float field of
            // ValueAnimator is read reflectively and forced from 0 to 1; a missing field only
            // prints a stack trace.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !ValueAnimator.areAnimatorsEnabled()) {
                try {
                    Field fieldDurationScale = ValueAnimator.class.getDeclaredField(StringDecoder.decode(""));
                    fieldDurationScale.setAccessible(true);
                    float durationScale = (Float) fieldDurationScale.get(null);
                    if (durationScale == 0f) {
                        fieldDurationScale.set(null, 1f);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            recordActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // While the app is in background, a started activity is not recorded here;
            // onActivityResumed records it anyway.
            if (!this.inBackground) {
                recordActivity(activity);
            }
            if (this.configChangeCount < 0) {
                ++this.configChangeCount;
            } else {
                ++this.startCount;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            recordActivity(activity);

            if (this.inBackground) {
                this.inBackground = false;
                dispatchForegroundState(true);
            }

            adjustSoftInput(activity, false);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // A normal stop that brings startCount to 0 or below marks the app as in background
            // and notifies listeners; onActivityResumed reverses this.
            if (activity.isChangingConfigurations()) {
                --this.configChangeCount;
            } else if (--this.startCount <= 0) {
                this.inBackground = true;
                dispatchForegroundState(false);
            }

            adjustSoftInput(activity, true);
        }

        private void dispatchForegroundState(final boolean foreground) {
            if(listeners.isEmpty()) {
                return;
            }

            for (ForegroundListener l : listeners.values()) {
                if (l == null) return;
                if (foreground) {
                    l.onForeground();
                } else {
                    l.onBackground();
                }
            }
        }

        // set DecorView---SoftInputMode
        private void adjustSoftInput(final Activity activity, final boolean resume) {
            // Called with true from onActivityStopped, which saves the window's soft input mode in
            // a decor view tag and forces always-hidden; called with false from onActivityResumed,
            // which restores a saved mode 100 ms later.
            if (resume) {
                int softInputMode = activity.getWindow().getAttributes().softInputMode;
                activity.getWindow().getDecorView().setTag(-123, softInputMode);
                activity.getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else {
                Object softMode = activity.getWindow().getDecorView().getTag(-123);
                // No saved Integer tag means the window has not been through onActivityStopped
                // yet, so there is nothing to restore.
                if (!(softMode instanceof Integer)) return;

                Utils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.getWindow().setSoftInputMode((int) softMode);
                    }
                }, 100);
            }
        }
        /**
         * Moves an already known activity to the end or appends a new one, so the last entry is
         * the most recently recorded; activities of one decoded class name are never tracked.
         */
        private void recordActivity(final Activity activity) {
            if (StringDecoder.decode("").equals(activity.getClass().getName())) return;

            if (this.activityStack.contains(activity)) {
                if (!this.activityStack.getLast().equals(activity)) {
                    this.activityStack.remove(activity);
                    this.activityStack.addLast(activity);
                }
            } else {
                this.activityStack.addLast(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(final Activity activity) {
            this.activityStack.remove(activity);
            // Listeners registered for this exact activity instance run once, and the entry is
            // removed through the iterator so the map can change during the loop.
            for (Iterator<Map.Entry<Activity, Set<ActivityDestroyListener>>> it =
                 this.destroyListeners.entrySet().iterator(); it.hasNext(); ) {

                Map.Entry<Activity, Set<ActivityDestroyListener>> entry = it.next();
                if (entry.getKey() == activity) {
                    Set<ActivityDestroyListener> value = entry.getValue();
                    for (ActivityDestroyListener l : value) {
                        l.onActivityDestroyed(activity);
                    }
                    it.remove();
                }
            }
            Utils.clearInputMethodLeak(activity.getWindow());
        }

    }

    public interface ForegroundListener {

        void onForeground();

        void onBackground();
    }

}
