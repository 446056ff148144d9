package unnamed;

/**
 * Argument checks.
 */
public final class StringChecks {

    private StringChecks() {
    }

    public static void check(String value) {
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }
    }
}
