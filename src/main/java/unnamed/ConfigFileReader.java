package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The debug override file, {@code debug-config.txt} in the app's external files folder: its first,
 * second and third lines are the primary, secondary and tertiary values; a missing line is "".
 */
public final class ConfigFileReader {
    private static final String FILE_NAME = "debug-config.txt";

    private ConfigFileReader() {
    }

    private static File file() {
        return new File(Utils.getApp().getExternalFilesDir(null), FILE_NAME);
    }

    public static boolean isPresent() {
        return file().isFile();
    }

    private static String line(int index) {
        try {
            List<String> lines = Files.readAllLines(file().toPath(), StandardCharsets.UTF_8);
            return index < lines.size() ? lines.get(index).trim() : "";
        } catch (IOException | RuntimeException missing) {
            return "";
        }
    }

    public static String getPrimaryValue() {
        return line(0);
    }

    public static String getSecondaryValue() {
        return line(1);
    }

    public static String getTertiaryValue() {
        return line(2);
    }
}
