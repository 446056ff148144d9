/*
 * Lifecycle callbacks for an ad, each keyed by its scene ad id string.
 */
package unnamed;

public interface AdEventCallback {
    void onStart(String sceneAdId);

    void onReward(String sceneAdId, double amount);

    void onClose(String sceneAdId);

    void onError(String sceneAdId);
}
