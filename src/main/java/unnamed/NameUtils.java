package unnamed;

import java.util.Map;

/**
 * Key helpers of the ad statistics' device info.
 */
public final class NameUtils {
    private NameUtils() {
    }

    /**
     * Puts the value under the key into the map and gives the key back.
     */
    public static String putEntry(String prefix, Map<String, Object> map, String key, Object value) {
        String name = prefix + key;
        map.put(name, value);
        return name;
    }

    /**
     * The text as a number of milliseconds, else the fallback, else 0.
     */
    public static long getTimeValue(String text, String fallback) {
        return ErrorFormatter.toNumber(text, fallback);
    }
}
