/*
 * Detects which ROM the device runs and answers ROM checks against cached results. The first
 * matchesRom call probes several system properties through a shell command, then falls back to
 * Build.DISPLAY and finally to Build.MANUFACTURER. It caches the matched key in romName and the
 * raw value in romValue. Every is...Rom helper and getRomName rely on this cache, so once it is
 * filled they only compare strings.
 */
package com.test.rommatch.util;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils2 {
    public static final String romKeyPrimary = StringDecoder.decode("");
    public static final String romKeySecondary = StringDecoder.decode("");
    public static final String displayMatchKey = StringDecoder.decode("");
    public static final String romKeyTertiary = StringDecoder.decode("");
    public static final String romKeyFourth = StringDecoder.decode("");
    public static final String romKeyFifth = StringDecoder.decode("");
    /**
     * Detected ROM key; null until the first matchesRom call fills it.
     */
    private static String romName;
    /**
     * Raw value that identified the ROM: the property output, Build.DISPLAY, or a fixed decoded
     * string when the manufacturer fallback is used.
     */
    private static String romValue;

    // decoded value that is never used
    static {
        StringDecoder.decode("");
    }

    private static final String romPropFirst = StringDecoder.decode("");
    private static final String romPropSecond = StringDecoder.decode("");
    private static final String romPropThird = StringDecoder.decode("");
    private static final String romPropFourth = StringDecoder.decode("");
    private static final String romPropFifth = StringDecoder.decode("");

    public static boolean isPrimaryRom() {
        return matchesRom(romKeyPrimary);
    }

    public static boolean isSecondaryRom() {
        return matchesRom(romKeySecondary);
    }

    public static boolean isTertiaryRom() {
        return matchesRom(romKeyTertiary);
    }

    public static boolean isQuaternaryRom() {
        return matchesRom(romKeyFifth);
    }

    /** The ROM whose lock-screen display permission depends on the model. */
    public static boolean isLockScreenRom() {
        return matchesRom(romKeyFifth);
    }

    /** The ROM with a background pop-up permission. */
    public static boolean isBackgroundPopupRom() {
        return matchesRom(romKeyPrimary);
    }

    /** The ROM whose auto-start permission depends on the model. */
    public static boolean isLaunchCheckedRom() {
        return matchesRom(romKeyTertiary);
    }

    /** The ROM with an auto-start (launch) permission on every model. */
    public static boolean isLaunchEnabledRom() {
        return matchesRom(romKeySecondary);
    }

    /**
     * The first property with non-empty output decides the ROM, so a device that reports several
     * is classed by the earliest one. The fifth key's property is probed before the fourth's.
     */
    public static boolean matchesRom(String str) {
        String str2 = romName;
        if (str2 != null) {
            return str2.equals(str);
        }
        // readSystemProperty returns null after an IOException, and TextUtils.isEmpty treats that
        // as no match.
        String systemProperty = readSystemProperty(romPropFirst);
        romValue = systemProperty;
        if (!TextUtils.isEmpty(systemProperty)) {
            romName = romKeyPrimary;
        } else {
            String systemProperty2 = readSystemProperty(romPropSecond);
            romValue = systemProperty2;
            if (!TextUtils.isEmpty(systemProperty2)) {
                romName = romKeySecondary;
            } else {
                String systemProperty3 = readSystemProperty(romPropThird);
                romValue = systemProperty3;
                if (!TextUtils.isEmpty(systemProperty3)) {
                    romName = romKeyTertiary;
                } else {
                    String systemProperty4 = readSystemProperty(romPropFifth);
                    romValue = systemProperty4;
                    if (!TextUtils.isEmpty(systemProperty4)) {
                        romName = romKeyFifth;
                    } else {
                        String systemProperty5 = readSystemProperty(romPropFourth);
                        romValue = systemProperty5;
                        if (!TextUtils.isEmpty(systemProperty5)) {
                            romName = romKeyFourth;
                        } else {
                            String str3 = Build.DISPLAY;
                            romValue = str3;
                            // The display string is upper-cased before the substring check.
                            if (str3.toUpperCase().contains(displayMatchKey)) {
                                romName = displayMatchKey;
                            } else {
                                romValue = StringDecoder.decode("");
                                // In this final fallback romName is the upper-cased manufacturer,
                                // so the argument is compared against that name.
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the second property has output, romName becomes romKeySecondary and
        // isSecondaryRom returns true. Later calls then return from the cache check at the top.
        return romName.equals(str);
    }

    public static boolean isRomAndroidOreo() {
        // Requires the detected ROM value to equal a fixed decoded string and the API level to be
        // at least 26; isRomAndroidQ below uses 29.
        return StringDecoder.decode("").equals(getRomName()) && Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isRomAndroidQ() {
        return StringDecoder.decode("").equals(getRomName()) && Build.VERSION.SDK_INT >= 29;
    }

    // runs a shell command with the given key appended and returns the first line of its output
    public static String readSystemProperty(String str) {
        // Returns null when exec or reading throws an IOException. Any other throwable is rethrown
        // after the reader is closed. Only the first output line is read, and the process is not
        // waited on.
        BufferedReader bufferedReader = null;
        String readLine;
        try {
            // The property key is appended straight after the decoded command text, with no
            // separator added by this code.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode("") + str);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            readLine = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException unused) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            throw th;
        }
        // The reader was already closed inside the try; closing a BufferedReader again has no
        // effect.
        try {
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return readLine;
    }

    public static String getRomName() {
        if (romValue == null) {
            // Called only to fill the cache; the empty argument's boolean result is ignored.
            matchesRom("");
        }
        return romValue;
    }
}
