package unnamed;

import java.util.Map;

/** Hands the permission lists of the matched config rule to the waiting callback. */
public final class ConfigMatchedTask implements Runnable {
    private final ConfigLoadCallback callback;
    private final Map map;

    public ConfigMatchedTask(ConfigLoadCallback callback, Map map) {
        this.callback = callback;
        this.map = map;
    }

    @Override
    public void run() {
        callback.accept(ValueSource.of(map));
    }
}
