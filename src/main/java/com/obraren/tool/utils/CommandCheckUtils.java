/*
 * Keeps one static pass flag that updateCheckResult sets and isCheckPassed reads, so the flag
 * reads false until updateCheckResult has run. When not told to assume a pass, it runs a command
 * named by a decoded string and sets the flag only when the command's first output line equals a
 * second decoded string. Any exception while starting the command or reading its output clears the
 * flag.
 */
package com.obraren.tool.utils;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CommandCheckUtils {
    private static boolean checkPassed;
    public static String cachedValue = "";

    public static boolean isCheckPassed(){
        boolean ret = checkPassed;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ret;
    }

    public static void updateCheckResult(boolean assumePassed) {
        if (!assumePassed) {
            Process process;
            boolean bMatched;
            try {
                process = Runtime.getRuntime().exec(StringDecoder.decode(""));
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

                // readLine returns null when the command prints nothing, and equals(null) is
                // false, so no output counts as a failed check.
                bMatched = StringDecoder.decode("").equals(in.readLine());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                bMatched = false;
            }

            checkPassed = bMatched;
        } else {
            checkPassed = true;
        } for (int i = 0; i < 10; i++) {
        }
    }
}
