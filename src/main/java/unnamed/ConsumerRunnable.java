package unnamed;

public final class ConsumerRunnable implements Runnable {
    public final ConfigLoadCallback action;

    public ConsumerRunnable(ConfigLoadCallback action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.accept(ValueSource.empty());
    }
}
