package unnamed;

/**
 * Keeps the listeners of the app's foreground state.
 */
public interface IForegroundManager {
    void addListener(ForegroundStateListener listener);

    void removeListener(ForegroundStateListener listener);
}
