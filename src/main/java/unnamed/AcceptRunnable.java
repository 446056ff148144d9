/*
 * Runnable that, when run, passes an empty ValueSource to the stored ConfigLoadCallback.
 */
package unnamed;

public final class AcceptRunnable implements Runnable {
	public final ConfigLoadCallback consumer;
	@Override
	public final void run() {
		consumer.accept(ValueSource.empty());
	}

	public AcceptRunnable(ConfigLoadCallback consumer) {
		this.consumer = consumer;
	}
}
