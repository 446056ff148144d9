package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The results that the repair engine reported in the current repair run. */
public final class PermissionEventBus {
    private static final PermissionEventBus INSTANCE = new PermissionEventBus();
    private final List<PermissionResult> results = new ArrayList<>();

    public static PermissionEventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void post(PermissionResult result) {
        results.add(result);
    }

    public synchronized void reset() {
        results.clear();
    }

    /** The user left the repair run: its results are no longer wanted. */
    public synchronized void dismiss() {
        reset();
    }

    /** The repair run is over: lets its results go. */
    public synchronized void release() {
        reset();
    }
}
