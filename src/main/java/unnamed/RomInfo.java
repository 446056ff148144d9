package unnamed;

import android.content.Context;

import com.test.rommatch.util.RomUtils2;

/** The ROM's version as a number: the digits of the version value that ROM detection read (0 if none). */
public final class RomInfo {
    private static RomInfo instance;

    private RomInfo() {
    }

    public static synchronized RomInfo getInstance(Context context) {
        if (instance == null) {
            instance = new RomInfo();
        }
        return instance;
    }

    public int getRomCode() {
        String digits = String.valueOf(RomUtils2.getRomName()).replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits.substring(0, Math.min(digits.length(), 9)));
    }
}
