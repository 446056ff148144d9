package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Listeners for the SDK's named events. */
public final class EventRegistry {
    private static EventRegistry instance;
    private final Map<String, List<Runnable>> listeners = new HashMap<>();

    private EventRegistry() {
    }

    public static synchronized EventRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new EventRegistry();
        }
        return instance;
    }

    public synchronized void register(String event, Runnable listener) {
        listeners.computeIfAbsent(event, key -> new ArrayList<>()).add(listener);
    }
}
