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

    public static StringBuilder startBuilder(int start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder format(String start) {
        return newBuilder(start);
    }

    public static StringBuilder join(String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            joined.append(part);
        }
        return joined;
    }

    /**
     * A log line: tag, step, detail and value, separated by spaces.
     */
    /** The text, or an empty one for none. */
    public static String sanitize(String text) {
        return text == null ? "" : text;
    }

    public static String format(String tag, String step, String detail) {
        return tag + step + detail;
    }

    public static String format(String tag, String step, Object detail, String value) {
        return format(tag, step, String.valueOf(detail), value);
    }

    public static String format(String tag, String step, String detail, String value) {
        return tag + " " + step + " " + detail + " " + value;
    }

    /** A key for an event map: the prefix, the key and the suffix. */
    public static String format(String prefix, java.util.Map<String, Object> map, String key, String suffix) {
        return prefix + key + suffix;
    }

    public static StringBuilder appendString(StringBuilder builder, String value, String separator) {
        return builder.append(value).append(separator);
    }

    public static StringBuilder appendInt(StringBuilder builder, int value, String separator) {
        return builder.append(value).append(separator);
    }

    public static StringBuilder appendBoolean(StringBuilder builder, boolean value, String separator) {
        return builder.append(value).append(separator);
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Logs an error of the SDK's configuration.
     */
    public static void report(String tag, String message, String code) {
        android.util.Log.w("ErrorFormatter", tag + " " + message + " " + code);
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
        return appendString(builder, value, nextLabel);
    }

    public static StringBuilder appendIntField(StringBuilder builder, int value, String nextLabel) {
        return appendInt(builder, value, nextLabel);
    }

    public static StringBuilder appendBooleanField(StringBuilder builder, boolean value, String nextLabel) {
        return appendBoolean(builder, value, nextLabel);
    }

    /** Appends the last field's value and the closing character. */
    public static String appendBooleanAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, StringBuilder middle, String last) {
        return middle.insert(0, first).append(last).toString();
    }

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static int compare(String first, String second) {
        return first.compareTo(second);
    }

    public static String stringOf(int value) {
        return String.valueOf(value);
    }

    public static StringBuilder append(StringBuilder builder, String value, String separator) {
        return appendString(builder, value, separator);
    }

    public static StringBuilder appendWith(StringBuilder builder, String value, String separator) {
        return appendString(builder, value, separator);
    }

    public static StringBuilder appendWithSeparator(StringBuilder builder, String value, String separator) {
        return appendString(builder, value, separator);
    }

    public static StringBuilder appendValueWithSuffix(StringBuilder builder, String value, String suffix) {
        return appendString(builder, value, suffix);
    }

    public static StringBuilder appendWithSuffix(StringBuilder builder, int value, String suffix) {
        return appendInt(builder, value, suffix);
    }

    public static String appendQuoted(StringBuilder builder, String value, char quote, char end) {
        return builder.append(quote).append(value).append(quote).append(end).toString();
    }

    public static String formatWithDetail(String tag, String step, String detail, String value) {
        return format(tag, step, detail, value);
    }

    public static void logEvent(String tag, String step, String detail, String value) {
        android.util.Log.d("ErrorFormatter", format(tag, step, detail, value));
    }

    /**
     * The text as a number, else the fallback as a number, else 0.
     */
    public static long toNumber(String text, String fallback) {
        return parseCode(text, fallback);
    }

    /** Moves position by (from - to) scaled by progress. */
    public static float interpolate(float from, float to, float progress, float position) {
        return position + (from - to) * progress;
    }

    /** (a - b) / divisor + c: the middle of a span when the divisor is 2. */
    public static int divideDifferenceAndAdd(int a, int b, int divisor, int c) {
        return (a - b) / divisor + c;
    }
}
