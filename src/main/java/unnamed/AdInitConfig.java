package unnamed;

/**
 * Settings handed to an {@link AdProvider} with {@code setup}.
 */
public class AdInitConfig {
}
