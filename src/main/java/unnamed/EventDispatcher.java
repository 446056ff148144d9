/*
 * Single shared gateway that fans exposure events out to a fixed list of rate limiters. Every
 * limiter sees each sent event, pending mark and config update; for an allow check, limiters are
 * asked in order and the first non-zero answer wins.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理下发曝光
 */
public class EventDispatcher {

    /**
     * Order matters: FrequencyLimiter is asked before DailyExposureTracker in dispatchResult.
     */
    private ArrayList<RateLimiter> handlers = new ArrayList<>();

    public EventDispatcher() {
        handlers.add(new FrequencyLimiter());
        handlers.add(new DailyExposureTracker());
    }

    private static volatile EventDispatcher instance;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls still build one
     * instance.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return instance;
    }

    public void onSessionStart(String sessionId, String reason) {
        StringDecoder.decode("");
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each limiter records the sent event, whatever the others do.
     */
    public void dispatchEvent(String tab, String category, String event, int rate, String userId) {
        for (RateLimiter handler : handlers) {
            handler.confirmSent(tab, category, event, rate, userId);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the first positive code; if FrequencyLimiter answers 2, the tracker is never asked
     * and 2 is returned; 0 means every limiter allowed it.
     */
    public int dispatchResult(String tab, String category, String action, boolean testMode, boolean force) {
        for (RateLimiter handler : handlers) {
            int result = handler.tryAcquire(tab, category, action, testMode, force);
            if (result > 0 ) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return result;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * Each limiter takes only its own settings: counts go to FrequencyLimiter, sample range and
     * list to DailyExposureTracker.
     */
    public void dispatchCounts(int totalLimit, int sceneLimit, int sampleRange, List<String> samples) {
        for (RateLimiter handler : handlers) {
            if (handler instanceof FrequencyLimiter) {
                ((FrequencyLimiter) handler).configure(totalLimit, sceneLimit);
            } else if (handler instanceof DailyExposureTracker) {
                ((DailyExposureTracker) handler).configure(sampleRange, samples);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Every limiter marks the scene as pending.
     */
    public void dispatchLog(String sceneId, String tab, String reason) {
        for (RateLimiter handler : handlers) {
            handler.markPending(sceneId, tab, reason);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
