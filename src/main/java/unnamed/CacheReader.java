package unnamed;

import com.obraren.tool.utils.SpUtils;

import kotlin.Pair;

/** Reads a value that the app keeps in its settings: whether one is there, and the value. */
public final class CacheReader {

    private CacheReader() {
    }

    public static Pair<Boolean, String> read(String key) {
        String value = SpUtils.getString(key, null);
        return new Pair<>(value != null, value);
    }
}
