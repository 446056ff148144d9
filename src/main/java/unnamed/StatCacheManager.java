/*
 * Lazily created singleton that sends stat events through a network controller unless a filter
 * accepts them. init must run before sendStat, because init sets the filter and registers an
 * ActivityWatcher bound to this instance on the application. Events the filter accepts are logged
 * and dropped.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.cache.net.StatCacheNetController;

import org.json.JSONObject;

/**
 * 本地操作进行组合封装，带缓存能力
 */
public final class StatCacheManager implements StatReporter {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile StatCacheManager instance;

    private final StatReporter netController;
    /**
     * Null until init is called.
     */
    private StatFilter filter;

    private StatCacheManager(Context context) {
        netController = new StatCacheNetController(context);
    }

    public static StatCacheManager getInstance(Context context) {
        // Only the context from the first call is used. Later calls get the same instance and
        // their context is ignored.
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    instance = new StatCacheManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void flush() {
        netController.flush();
    }

    @Override
    public void sendStat(String eventName, JSONObject extras) {
        // This uses the filter without a null check, so calling it before init throws a
        // NullPointerException.
        if (filter.accepts(eventName, extras)) {
            TextHelper.logEvent("VV9DVVNWVkVdXW1sdm9lYnlnf2pi",
                    "y66907yZ1q+R37eg1Y2Ybd6/sdyYqMmIitGInNuJvtCJidevvdG6itKDvdaWhG3ZirTVqpXQnozXr73Ruopt",
                    "cNqHhd6HtNKBvNaRkg==");
            return;
        }
        // Only events the filter did not accept reach the network controller.
        netController.sendStat(eventName, extras);
    }

    /**
     * 初始化方法
     */
    public void init(StatFilter statFilter) {
        filter = statFilter;
        // Each call registers another ActivityWatcher, so calling init twice adds two callbacks.
        ModuleService.getService(IModuleSceneAdService.class).getApplication()
                .registerActivityLifecycleCallbacks(new ActivityWatcher(this));
    }
}
