/*
 * Runnable that, when run, registers a new LoadCallback built from the stored source and listener
 * on that same listener.
 */
package unnamed;

public final class DispatchTask implements Runnable {

  public final AdLoaderDispatcher source;
  public final AdLoadListener dispatcher;

  public DispatchTask(AdLoaderDispatcher source, AdLoadListener dispatcher) {
    this.source = source;
    this.dispatcher = dispatcher;
  }

  @Override public void run() {
    dispatcher.addCallback(new LoadCallback(source, dispatcher));
  }
}
