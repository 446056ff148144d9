package unnamed;

/**
 * Told how the statistics cache is doing.
 */
public interface StatCallback {
}
