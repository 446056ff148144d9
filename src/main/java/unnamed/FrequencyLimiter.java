/*
 * Caps how many sends a given plugin may make within a sliding time window. markPending records a
 * key for the group and plugin, and confirmSent turns that pending key into a timestamp.
 * tryAcquire prunes expired timestamps and refuses (returns 6) once pending keys plus recent
 * timestamps reach maxCount. All three act only after configure has enabled the limiter and when
 * the plugin id or caller class equals a fixed decoded constant. Otherwise they allow (return 0)
 * or do nothing.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.quavafen.callshow.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyLimiter implements RateLimiter {
    /**
     * Window length in seconds and the cap on pending plus recent sends. Both must be positive for
     * configure to enable limiting.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Keys of sends that are marked but not yet confirmed. It is a set, so marking the same group
     * and plugin twice counts once.
     */
    private Set pendingKeys = new HashSet();
    /**
     * Confirm times taken from elapsedRealtime and appended in order, so the oldest entry is
     * always at the head.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    /**
     * markPending and confirmSent both derive their keys here, so a confirm matches the entry that
     * its mark added.
     */
    private String buildKey(String group, String id) {
        String raw = ErrorFormatter.format("", ErrorFormatter.sanitize(group), id);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return raw;
    }

    @Override
    public int tryAcquire(String group, String pluginId, String callerClass, boolean forceOnly, boolean dryRun) {
        // 0 means allowed, so a disabled limiter never refuses.
        if (!this.enabled) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0;
        }
        if (!StringDecoder.decode("").equals(pluginId)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }

        // forceOnly bypasses the cap and also skips pruning.
        if (forceOnly) {
            for (int i = 0; i < 10; i++) {}
            return 0;
        }

        // Drop entries that have fallen out of the time window
        Long head = this.timestamps.peekFirst();
        // elapsedRealtime counts milliseconds, hence windowSeconds * 1000: with a 60-second
        // window, any timestamp 60000 ms old or older is dropped. Pruning stops at the first
        // recent entry, because every later entry is newer.
        while (head != null && SystemClock.elapsedRealtime() - head >= this.windowSeconds * 1000) {
            this.timestamps.poll();
            head = this.timestamps.peekFirst();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        int current = this.timestamps.size();
        // Pending sends count against the cap too. With maxCount 3, one pending key plus two
        // recent timestamps give a total of 3, and the call returns 6.
        int total = this.pendingKeys.size() + current;
        StringBuffer summary = new StringBuffer(StringDecoder.decode(""));
        summary.append(group);
        summary.append(StringDecoder.decode(""));
        summary.append(this.timestamps.size());
        summary.append(StringDecoder.decode(""));
        summary.append(StringDecoder.decode(""));
        summary.append(this.pendingKeys.size());
        summary.append(StringDecoder.decode(""));
        if (total >= this.maxCount) {
            StringBuffer sb = summary.append(StringDecoder.decode(""));
            // The summary of counts is reported through EventDispatcher on both paths; when
            // refusing, an extra decoded suffix is added first.
            EventDispatcher.getInstance().onSessionStart(StringDecoder.decode(""), sb.toString());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 6;
        }
        EventDispatcher.getInstance().onSessionStart(StringDecoder.decode(""), summary.toString());
        for (int i1 = 0; i1 < 10; i1++) {}
        return 0;
    }

    @Override
    public void confirmSent(String group, String pluginId, String callerClass, int pluginType, String key) {
        if (!this.enabled) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (!StringDecoder.decode("").equals(callerClass)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        String dedupKey = buildKey(group, pluginId);
        // remove returns true only when the key was pending. A confirm without a prior mark, or a
        // repeated confirm, therefore adds no timestamp.
        if (this.pendingKeys.remove(dedupKey)) {
            this.timestamps.offer(SystemClock.elapsedRealtime());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void markPending(String group, String pluginId, String callerClass) {
        if (!this.enabled) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (!StringDecoder.decode("").equals(callerClass)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        String dedupKey = buildKey(group, pluginId);
        this.pendingKeys.add(dedupKey);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * A value of zero or below for either setting disables the limiter. Pending keys and
     * timestamps already held are kept, not cleared.
     */
    public void configure(int windowSeconds, int maxCount) {
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        this.enabled = windowSeconds > 0 && maxCount > 0;
        EventDispatcher.getInstance().onSessionStart(
            StringDecoder.decode(""),
            new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(windowSeconds)
                .append(StringDecoder.decode(""))
                .append(maxCount)
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(this.enabled ? "" : ""))
                .append(StringDecoder.decode(""))
                .toString()
        );
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
