/*
 * Chooses which permission set from a JSON config applies to the current device and delivers it to
 * a callback through MainThreadPoster. Each config rule holds feature items. A rule matches only
 * when every item with a recognised key passes its check against the ROM, the SDK level, a system
 * feature count or the device model. The config comes from a file in StoragePaths.cacheDir when a
 * named permission is granted and the file is readable, and otherwise from the app's assets. When
 * the config is null, no rule matches or an exception occurs, a callback that was given receives a
 * DefaultResultTask.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.entity.FeatureItem;
import com.test.rommatch.entity.MatchItem;
import com.test.rommatch.entity.PermissionConfig;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.DefaultResultTask;
import com.test.rommatch.util.MainThreadPoster;
import com.test.rommatch.util.RomMatchManager;
import com.test.rommatch.util.RomUtils2;
import com.test.rommatch.util.SystemFeatureCounter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RomConfigLoader {

    // Comparison kinds a feature condition can resolve to
    private static final int CONDITION_IN = 0;
    private static final int CONDITION_EQUALS = 1;
    private static final int CONDITION_LESS = 2;
    private static final int CONDITION_LESS_OR_EQUAL = 3;
    private static final int CONDITION_GREATER = 4;
    private static final int CONDITION_GREATER_OR_EQUAL = 5;
    private static final int CONDITION_NOT_EQUALS = 6;

    /**
     * A null rule matches every device, and so does a rule with an empty feature list. Items are
     * checked in order and the first failing one ends the check; for example, on an SDK 28 device
     * with a matching model, a greater-than-28 level item fails the rule.
     */
    public static boolean matchesDevice(MatchItem rule) {
        if (rule == null) return true;

        List<FeatureItem> features = rule.getFeature_items();
        for (FeatureItem feature : features) {
            boolean satisfied = true;
            String key = feature.getKey();
            // Unknown keys are skipped
            switch (key.hashCode()) {
                case 113104:
                    if (key.equals(StringDecoder.decode(""))) {
                        satisfied = matchesRomCondition(feature);
                    }
                    break;
                case -290659267:
                    if (key.equals(StringDecoder.decode(""))) {
                        satisfied = matchesFeatureCountCondition(feature);
                    }
                    break;
                case -1627656662:
                    if (key.equals(StringDecoder.decode(""))) {
                        satisfied = matchesLevelCondition(feature);
                    }
                    break;
                case -40165511:
                    if (key.equals(StringDecoder.decode(""))) {
                        satisfied = matchesModelCondition(feature);
                    }
                    break;
            }
            if (!satisfied) return false;
        }
        return true;
    }

    // Resolves a condition string to one of the CONDITION_ kinds, -1 when unsupported
    private static int conditionIndex(String condition) {
        switch (condition.hashCode()) {
            case -1295482945:
                return condition.equals(StringDecoder.decode("")) ? CONDITION_EQUALS : -1;
            case -567445985:
                return condition.equals(StringDecoder.decode("")) ? CONDITION_IN : -1;
            case 3294:
                return condition.equals(StringDecoder.decode("")) ? CONDITION_GREATER_OR_EQUAL : -1;
            case 3449:
                return condition.equals(StringDecoder.decode("")) ? CONDITION_LESS_OR_EQUAL : -1;
            case 3511:
                return condition.equals(StringDecoder.decode("")) ? CONDITION_NOT_EQUALS : -1;
            case 3318169:
                return condition.equals(StringDecoder.decode("")) ? CONDITION_LESS : -1;
            case 283601914:
                return condition.equals(StringDecoder.decode("")) ? CONDITION_GREATER : -1;
            default:
                return -1;
        }
    }

    /**
     * Model checks support only the in, equals and not-equals kinds; any ordering comparison
     * resolves to false. For in, Build.MODEL must equal one listed entry exactly, including case.
     */
    private static boolean matchesModelCondition(FeatureItem feature) {
        String expected = feature.getValue();
        String condition = feature.getCondition();
        String actual = Build.MODEL;

        switch (conditionIndex(condition)) {
            case CONDITION_IN:
                // String.split treats the separator as a regular expression and drops trailing
                // empty entries.
                List<String> models = Arrays.asList(expected.split(StringDecoder.decode("")));
                return models != null && models.contains(actual);
            case CONDITION_EQUALS:
                return TextUtils.equals(expected, actual);
            case CONDITION_NOT_EQUALS:
                return !TextUtils.equals(expected, actual);
            default:
                return false;
        }
    }

    /**
     * Compares Build.VERSION.SDK_INT with the value. The ordering kinds parse the value as an
     * integer, so a non-numeric value throws NumberFormatException, while equals compares text. On
     * SDK 29, greater with value 28 passes, and equals with 029 fails although 29 would pass.
     */
    private static boolean matchesLevelCondition(FeatureItem feature) {
        String expected = feature.getValue();
        String condition = feature.getCondition();
        int actual = Build.VERSION.SDK_INT;

        switch (conditionIndex(condition)) {
            case CONDITION_IN:
                List<String> levels = Arrays.asList(expected.split(StringDecoder.decode("")));
                return levels != null && levels.contains(String.valueOf(actual));
            case CONDITION_GREATER:
                return actual > Integer.valueOf(expected);
            case CONDITION_LESS:
                return actual < Integer.valueOf(expected);
            case CONDITION_GREATER_OR_EQUAL:
                return actual >= Integer.valueOf(expected);
            case CONDITION_LESS_OR_EQUAL:
                return actual <= Integer.valueOf(expected);
            case CONDITION_EQUALS:
                return TextUtils.equals(expected, String.valueOf(actual));
            case CONDITION_NOT_EQUALS:
                // The Integer is unboxed here, so this is a numeric comparison and not a reference
                // comparison.
                return actual != Integer.valueOf(expected);
            default:
                return false;
        }
    }

    /**
     * Uses the same comparison table as the level check, applied to the count SystemFeatureCounter
     * reports for the app context held by RomMatchManager.
     */
    private static boolean matchesFeatureCountCondition(FeatureItem feature) {
        String expected = feature.getValue();
        String condition = feature.getCondition();
        int actual = SystemFeatureCounter.getFeatureCount(RomMatchManager.getInstance().getAppContext());

        switch (conditionIndex(condition)) {
            case CONDITION_IN:
                List<String> countsList = Arrays.asList(expected.split(StringDecoder.decode("")));
                return countsList != null && countsList.contains(String.valueOf(actual));
            case CONDITION_GREATER:
                return actual > Integer.valueOf(expected);
            case CONDITION_LESS:
                return actual < Integer.valueOf(expected);
            case CONDITION_GREATER_OR_EQUAL:
                return actual >= Integer.valueOf(expected);
            case CONDITION_LESS_OR_EQUAL:
                return actual <= Integer.valueOf(expected);
            case CONDITION_EQUALS:
                return TextUtils.equals(expected, String.valueOf(actual));
            case CONDITION_NOT_EQUALS:
                return actual != Integer.valueOf(expected);
            default:
                return false;
        }
    }

    /**
     * Each ROM name is passed to RomUtils2.matchesRom; the ordering kinds are unsupported and
     * yield false.
     */
    private static boolean matchesRomCondition(FeatureItem feature) {
        String value = feature.getValue();
        String condition = feature.getCondition();

        switch (conditionIndex(condition)) {
            case CONDITION_IN:
                String[] keys = value.split(StringDecoder.decode(""));
                List<String> keysList = keys != null ? Arrays.asList(keys) : null;
                boolean inMatch = false;
                if (null == keysList) {
                    inMatch = false;
                } else {
                    // In matches when any listed name matches, and the loop stops at the first
                    // hit.
                    for (String name : keysList) {
                        if (RomUtils2.matchesRom(name)) {
                            inMatch = true;
                            break;
                        }
                    }
                }
                return inMatch;
            case CONDITION_EQUALS:
                return RomUtils2.matchesRom(value);
            case CONDITION_NOT_EQUALS:
                return !RomUtils2.matchesRom(value);
            default:
                return false;
        }
    }

    // Reads the permission config (external file if allowed, else assets) and reports
    // the permissions of the first rule that matches this device
    public static void loadMatchedPermissions(Context context, ConfigLoadCallback callback) {
        try {
            InputStream stream = null;
            // The external file is used only when the permission named by the decoded string is
            // granted and the file exists and is readable; otherwise the bundled asset is opened.
            if (AutoPermissionManager.isPermissionGranted(StringDecoder.decode(""), context)) {
                File file = new File(StoragePaths.cacheDir, StringDecoder.decode(""));
                if (file.exists() && file.canRead()) {
                    stream = new FileInputStream(file);
                }
            }
            if (stream == null) {
                AssetManager assets = context.getAssets();
                if (assets != null) {
                    stream = assets.open(StringDecoder.decode(""));
                }
            }
            // With no stream and a callback present, the default result is posted and parsing is
            // skipped.
            if (stream == null && callback != null) {
                MainThreadPoster.post(new DefaultResultTask(callback));
                return;
            }
            InputStreamReader reader = new InputStreamReader(stream);
            // Gson reads the whole config in one pass; malformed JSON throws and is handled by the
            // catch below.
            PermissionConfig config = new Gson().fromJson(reader, PermissionConfig.class);
            if (config != null) {
                HashMap map = new HashMap<>();
                // Rules are tried in config order and only the first one matching this device is
                // reported, so more specific rules have to come earlier.
                for (MatchItem item : config.getMatch_items()) {
                    if (matchesDevice(item)) {
                        // The result map holds two entries under decoded keys: the rule's
                        // permissions and its full permission list.
                        map.put(StringDecoder.decode(""), item.getPermissions());
                        map.put(StringDecoder.decode(""), item.getAllpermissions());
                        if (callback != null) {
                            MainThreadPoster.post(new ConfigMatchedTask(callback, map));
                        }
                        return;
                    }
                }
            }
            // Reached when the config is null or when no rule matches this device.
            if (callback != null) {
                MainThreadPoster.post(new DefaultResultTask(callback));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                MainThreadPoster.post(new DefaultResultTask(callback));
            }
        }
    }
}
