package unnamed;

/**
 * A rule of the ad load interception: it may refuse a load (a code above 0), counts what was sent,
 * and notes what is pending.
 */
public interface RateLimiter {
    int tryAcquire(String group, String pluginId, String callerClass, boolean forceOnly, boolean dryRun);

    void confirmSent(String group, String pluginId, String callerClass, int pluginType, String key);

    void markPending(String group, String pluginId, String callerClass);
}
