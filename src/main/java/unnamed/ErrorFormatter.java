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

    /** Appends a field's value and then the label that follows it. */
    public static StringBuilder appendStringField(StringBuilder builder, String value, String nextLabel) {
        return builder.append(value).append(nextLabel);
    }

    public static StringBuilder appendIntField(StringBuilder builder, int value, String nextLabel) {
        return builder.append(value).append(nextLabel);
    }

    public static StringBuilder appendBooleanField(StringBuilder builder, boolean value, String nextLabel) {
        return builder.append(value).append(nextLabel);
    }

    /** Appends the last field's value and the closing character. */
    public static String appendBooleanAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
}
