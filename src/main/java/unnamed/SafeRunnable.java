/*
 * A normal run invokes the wrapped task, then clears it. delay is a public value stored with the
 * task but not read by run().
 */
package unnamed;

/**
 * 安全 Runnable 封装
 * 被包装的 Runnable 只执行一次，执行后即释放；执行中的异常被捕获，NoClassDefFoundError 以外的异常打印堆栈
 */
public class SafeRunnable implements Runnable {
    private Runnable runnable;

    public long delay;

    public SafeRunnable(Runnable runnable, long delay) {
        this.runnable = runnable;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            // Read once into a local, so the null check and the call use the same reference.
            Runnable run = runnable;
            if (null != run) {
                run.run();
                // Cleared only after a normal return; a task that throws keeps its reference and
                // runs again on a later run().
                runnable = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
