package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

/** Runs a web page's call on the main thread; true once it is handed there. */
public final class CallbackGuard {
    private CallbackGuard() {
    }

    public static boolean guard(Runnable task) {
        ThreadUtils.runInUIThread(task);
        return true;
    }
}
