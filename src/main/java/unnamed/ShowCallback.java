/*
 * Callback with one no-argument method, onDone, for signalling completion.
 */
package unnamed;

public interface ShowCallback {

    void onDone();

}
