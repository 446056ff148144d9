package unnamed;

/**
 * The app's listener for the device's advertising id.
 */
public interface AidListener {
}
