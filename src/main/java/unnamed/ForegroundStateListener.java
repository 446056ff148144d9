package unnamed;

/**
 * Told when the app comes to the foreground or leaves it.
 */
public interface ForegroundStateListener {
    void onForegroundChanged(boolean isForeground);
}
