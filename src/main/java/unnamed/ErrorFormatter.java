package unnamed;

/**
 * Small text helpers for log and id strings.
 */
public final class ErrorFormatter {

    private ErrorFormatter() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The code as a number, else the fallback as a number, else 0.
     */
    public static int parseCode(String code, String fallback) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException notNumber) {
            try {
                return Integer.parseInt(fallback);
            } catch (NumberFormatException alsoNotNumber) {
                return 0;
            }
        }
    }
}
