/*
 * Keeps a record of apps whose ad was clicked but which are not installed yet, and reports the
 * stored click as an install once the package appears. Entries are keyed by package name and saved
 * to MMKV as one JSON map, which the constructor reloads. addPending stores an entry and asks for
 * an immediate check, checkInstalls does the same for restored entries, and flushPending runs the
 * check on a dedicated HandlerThread. flushPending reports installs, drops finished entries, saves
 * the rest and queues itself again every minute while entries remain. Both entry points do nothing
 * while the scene ad params disable install statistics.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class InstallTracker {

    private static final String LOG_TAG = StringDecoder.decode("");
    private static final String STORAGE_KEY;

    /**
     * The holder class creates the single instance on first use, and JVM class initialisation
     * makes that thread-safe.
     */
    public static InstallTracker getInstance() {
        InstallTracker inst = InstallTracker.InstanceHolder.INSTANCE;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst;
    }

    /**
     * Keyed by package name, so a new click for the same package replaces the earlier entry.
     */
    private final Map<String, PendingInstall> pendingInstalls;
    private final MMKV store;
    /**
     * Created on the first scheduleFlush and then reused for the life of the tracker.
     */
    private InstallTracker.FlushThread flushThread;

    /**
     * The token argument is not used. A missing or empty stored string, or a null parse result,
     * leaves the map empty.
     */
    InstallTracker(PendingAppsTypeToken token) {
        this.pendingInstalls = new HashMap<String, PendingInstall>();
        this.store = AdLoadStats.getMmkv(StringDecoder.decode(""));
        String encoded = store.decodeString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(encoded)) {
            Map<String, PendingInstall> loaded = GsonUtils.fromJson(
                    encoded,
                    new PendingAppsTypeToken(this).getType()
            );
            if (loaded != null) {
                pendingInstalls.putAll(loaded);
            }
        }
    }

    /**
     * Starts the worker only once. A zero delay replaces any queued one-minute flush, so the check
     * runs right away; when the map is empty the thread starts but nothing is posted.
     */
    private void scheduleFlush() {
        if (flushThread == null) {
            flushThread = new InstallTracker.FlushThread(this::flushPending);
            InstallTracker.FlushThread.start(flushThread);
        }
        if (!pendingInstalls.isEmpty()) {
            StringDecoder.decode("");
            InstallTracker.FlushThread.schedule(flushThread, 0L);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Lets restored entries be checked, for example at startup, without a new click.
     */
    public void checkInstalls() {
        if (!AdSdkManager.getSceneAdParams().isEnableAdClickStatisticsInstall()) {
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (pendingInstalls.isEmpty()) {
            StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        scheduleFlush();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Synchronized with addPending, so the map cannot change while it is being iterated. Finished
     * packages are gathered in toRemove and removed after the loop, because removing during keySet
     * iteration would throw ConcurrentModificationException.
     */
    public synchronized void flushPending() {
        if (pendingInstalls.isEmpty()) {
            StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        StringDecoder.decode("");
        if (AdSdkManager.isDebug()) {
            String msg = StringDecoder.decode("") + pendingInstalls;
        }
        Iterator<String> it = pendingInstalls.keySet().iterator();
        ArrayList<String> toRemove = new ArrayList();
        while (it.hasNext()) {
            String pkg = it.next();
            // Entries already marked reported are dropped without being sent again.
            if (pendingInstalls.get(pkg).isReported()) {
                StringDecoder.decode("");
                toRemove.add(pkg);
            } else if (AppUtils.isAppInstalled(pkg)) {
                // The app got installed: report the stored click bean as an install
                StringDecoder.decode("");
                // An entry without stored bean JSON is still removed, but nothing is reported for
                // it.
                String json = pendingInstalls.get(pkg).getBeanJson();
                if (json != null) {
                    StatisticsAdBean bean = GsonUtils.fromJson(json, StatisticsAdBean.class);
                    // The stored bean is the original click event; the install flag turns it into
                    // an install report.
                    bean.setInstall(true);
                    AdStatisticsReporter2.reportAdClick(bean);
                }
                toRemove.add(pkg);
            } else {
                // The app is still not installed, so the entry stays for the next pass.
                StringDecoder.decode("");
            }
        }
        Iterator it2 = toRemove.iterator();
        while (it2.hasNext()) {
            pendingInstalls.remove((String) it2.next());
        }
        // Persist the remaining entries off the handler thread
        String json = GsonUtils.toJson(pendingInstalls);
        // The JSON snapshot is taken while the lock is held, so the write saves the map as it
        // stands at the end of this pass.
        CommonCachedExecutors.getInstance().execute(() -> {
            store.encode(STORAGE_KEY, json);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Example: two pending packages with one newly installed leaves one entry, so the next
        // check runs in 60000 ms, one minute later. Polling stops once the map is empty.
        if (!pendingInstalls.isEmpty()) {
            StringDecoder.decode("");
            InstallTracker.FlushThread.schedule(flushThread, 60000L);
        } else {
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Ignored while install statistics are off or when the record is null. A package that is
     * already installed is not tracked. Otherwise the click bean is saved as JSON and an immediate
     * check is requested.
     */
    public synchronized void addPending(AdSnapshot record) {
        if (!AdSdkManager.getSceneAdParams().isEnableAdClickStatisticsInstall()) {
            StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (record == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Built before the install check but only stored in the not-installed branch.
        PendingInstall inst = new PendingInstall();
        String pkg = record.getPackageName();
        if (AppUtils.isAppInstalled(pkg)) {
            StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            inst.setPackageName(pkg);
            inst.setCreatedAt(record.getCreatedAt());
            String json = GsonUtils.toJson(record.bean);
            inst.setBeanJson(json);
            pendingInstalls.put(pkg, inst);
            scheduleFlush();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    static {
        StringDecoder.decode("");
        STORAGE_KEY = StringDecoder.decode("");
    }

    /**
     * HandlerThread whose handler runs one fixed task, here flushPending.
     */
    private static class FlushThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public FlushThread(Runnable task) {
            super(StringDecoder.decode(""));
            this.task = task;
        }

        /**
         * getLooper blocks until the started thread has prepared its looper, so the handler is
         * bound to this thread. start must come before any schedule call, because schedule uses
         * the handler.
         */
        static void start(InstallTracker.FlushThread thread) {
            thread.start();
            if (thread.handler == null) {
                thread.handler = new Handler(thread.getLooper());
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        static void schedule(InstallTracker.FlushThread thread, long delay) {
            // Clearing every pending post keeps at most one flush queued; scheduling again
            // replaces the earlier delay instead of adding a second run.
            thread.handler.removeCallbacksAndMessages((Object) null);
            thread.handler.postDelayed(thread.task, delay);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    private static class InstanceHolder {
        /**
         * The constructor ignores the token, so null is passed.
         */
        private static final InstallTracker INSTANCE = new InstallTracker((PendingAppsTypeToken) null);
    }
}
