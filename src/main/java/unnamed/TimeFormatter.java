package unnamed;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Formats a time for the reports and the logout page.
 */
public final class TimeFormatter {

    /** The time in the pattern, or in the default date-and-time pattern when none is given. */
    public static String format(long time, String pattern) {
        return pattern == null ? TimeUtils.millis2String(time) : TimeUtils.millis2String(time, pattern);
    }
}
