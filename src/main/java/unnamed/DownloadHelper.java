/*
 * Keeps one process-wide download helper that registers two broadcast receivers when it is built
 * and hands file downloads to the system DownloadManager. download starts a new thread that
 * enqueues the request and records the caller's key under the returned download id, in the pending
 * list and, when asked, in the keep list. The static accessors let other classes in the package
 * reach these fields. releaseIfIdle unregisters both receivers and drops the singleton once both
 * lists are empty, so the next getInstance builds a fresh helper and registers again.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.BaseConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * Stays null until the first enqueueDownload fetches it from the context.
     */
    DownloadManager downloadManager;
    /**
     * Maps each enqueued download id to its caller key; downloads with an empty key never get an
     * entry.
     */
    ConcurrentHashMap<Long, String> idToKey;
    /**
     * Keys of downloads started with keep set; while any remain, releaseIfIdle leaves the helper
     * registered.
     */
    List<String> keepKeys;
    /**
     * Every non-empty key that was enqueued; this list must also be empty before the helper can be
     * released.
     */
    List<String> pendingKeys;
    Context context;
    private BroadcastReceiver completeReceiver;
    private BroadcastReceiver clickReceiver;
    private static volatile DownloadHelper instance = null;

    /**
     * Holds the application context rather than the caller's, so the singleton does not keep an
     * Activity alive. Both receivers stay registered from here until releaseIfIdle runs.
     */
    private DownloadHelper(Context ctx) {
        this.context = ctx.getApplicationContext();
        // The lists are synchronized because each download enqueues from its own new thread.
        this.pendingKeys = Collections.synchronizedList(new ArrayList());
        this.keepKeys = Collections.synchronizedList(new ArrayList());
        this.idToKey = new ConcurrentHashMap();
        this.completeReceiver = new PackageInstallReceiver(this);
        IntentFilter filterComplete = new IntentFilter();
        filterComplete.addAction(StringDecoder.decode(""));
        filterComplete.addDataScheme(StringDecoder.decode(""));
        this.context.registerReceiver(this.completeReceiver, filterComplete);
        this.clickReceiver = new ClickReceiver(this);
        IntentFilter filterClick = new IntentFilter(StringDecoder.decode(""));
        this.context.registerReceiver(this.clickReceiver, filterClick);
    }

    /**
     * These accessors return the helper's live field objects, so callers see and change the shared
     * state directly.
     */
    static Context getContext(DownloadHelper helper) {
        Context context = helper.context;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return context;
    }

    static List getKeepKeys(DownloadHelper helper) {
        List<String> keepKeys = helper.keepKeys;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return keepKeys;
    }

    static DownloadManager getDownloadManager(DownloadHelper helper) {
        DownloadManager downloadManager = helper.downloadManager;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return downloadManager;
    }

    static ConcurrentHashMap getIdToKey(DownloadHelper helper) {
        ConcurrentHashMap<Long, String> idToKey = helper.idToKey;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return idToKey;
    }

    static List getPendingKeys(DownloadHelper helper) {
        List<String> pendingKeys = helper.pendingKeys;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return pendingKeys;
    }

    /**
     * Double-checked locking on the volatile field builds the helper once; only the context from
     * the first call is used, and later contexts are ignored.
     */
    public static DownloadHelper getInstance(Context ctx) {
        if (instance == null) {
            synchronized(DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(ctx);
                }
            }
        }
        DownloadHelper inst = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return inst;
    }

    /**
     * Returns at once; the request is enqueued on a new thread per call, so a failure never
     * reaches the caller and only shows as a toast.
     */
    public void download(String title, String url, String key, boolean keep) {
        (new Thread(new Runnable() {
            public void run() {
                enqueueDownload(DownloadHelper.this, title, url, key, keep);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        })).start();

        for(int i=0; i<10; i++) {

        }
    }

    static void enqueueDownload(DownloadHelper helper, String title, String url, String key, boolean keep) {
        if (helper.downloadManager == null) {
            // Lazy lookup; after the first call every later download reuses the same manager.
            helper.downloadManager = (DownloadManager)helper.context.getSystemService(StringDecoder.decode(""));
        }

        // Any exception in building or enqueuing the request skips all bookkeeping and posts a
        // toast on the main looper.
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null title falls back to the current millisecond clock as a string; the suffix
            // check then appends the suffix only when the name lacks it.
            String name = title == null ? String.valueOf(System.currentTimeMillis()) : title;
            if (!name.endsWith(StringDecoder.decode(""))) {
                name = name + StringDecoder.decode("");
            }

            request.setDestinationInExternalPublicDir(BaseConstants.Path.DOWNLOAD_APP_PATH, name);
            // A null title contributes an empty string, so the description is then just the
            // suffix.
            request.setDescription((title != null ? title : "") + StringDecoder.decode(""));
            // Value 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the
            // notification shows during the download and stays after it finishes.
            request.setNotificationVisibility(1);
            request.setMimeType(StringDecoder.decode(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = helper.downloadManager.enqueue(request);
            // Only keyed downloads are tracked, so an unkeyed one never keeps the helper alive and
            // cannot be mapped back from its id.
            if (!TextUtils.isEmpty(key)) {
                helper.idToKey.put(downloadId, key);
                helper.pendingKeys.add(key);
                if (keep) {
                    helper.keepKeys.add(key);
                }
            }
        } catch (Exception e) {
            (new Handler(Looper.getMainLooper())).post(new ToastRunnable(helper, title));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Runs the teardown only when both key lists are empty; idToKey may still hold entries at that
     * point and is cleared as well. After instance is nulled, anyone still holding the old helper
     * holds one whose receivers are unregistered.
     */
    static void releaseIfIdle(DownloadHelper helper) {
        if (helper.pendingKeys.isEmpty() && helper.keepKeys.isEmpty()) {
            helper.context.unregisterReceiver(helper.completeReceiver);
            helper.context.unregisterReceiver(helper.clickReceiver);
            helper.pendingKeys.clear();
            helper.keepKeys.clear();
            helper.idToKey.clear();
            instance = null;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
