package unnamed;

/**
 * Callback with two outcomes and no payload: one method for success, one for failure.
 */
public interface Listener2 {
    void onSuccess();

    void onFailure();
}
