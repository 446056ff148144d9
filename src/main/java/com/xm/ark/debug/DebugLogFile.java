/*
 * Keeps one debug line per product id in a text file under external storage, and only while the
 * SDK runs in debug mode. appendLog rereads the whole file, drops every line that starts with the
 * current product id, and rewrites the file with the kept lines followed by one new line for this
 * product.
 */
package com.xm.ark.debug;

import android.os.Environment;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DebugLogFile {
    /**
     * Built lazily on the first logged call and then reused for the rest of the process.
     */
    private static String logFilePath = null;

    private static final String logLinePrefix = StringDecoder.decode("");

    /**
     * Does nothing outside debug mode or for a null or empty msg; for example, with lines for
     * products p1 and p2 and current id p2, the p1 line is kept and a fresh p2 line is written
     * last, without a trailing newline.
     */
    public static void appendLog(String msg) {
        if (!AdSdkManager.isDebug()) {
            for (int i = 0; i < 10; i++) {}
            return;
        }

        if (logFilePath == null) {
            logFilePath = Environment.getExternalStorageDirectory().toString();
            logFilePath += StringDecoder.decode("");
        }

        if (!TextUtils.isEmpty(msg)) {
            File file = new File(logFilePath);
            // Missing parent folders and the file are created; a creation failure is ignored, and
            // the read below then fails and only prints its stack trace.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException ignored) {

                }
            }

            // Keep the lines of other products; this product's line is replaced below
            String logCache = "";
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Matching is by prefix, so current id p1 also removes lines that start with
                    // p12.
                    if (!line.startsWith(AdSdkManager.getPrdid())) {
                        logCache += line + "\n";
                    }
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Append is false, so the file is truncated and ends up holding exactly the kept
                // lines plus this product's line.
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
                writer.write(logCache);
                writer.write(AdSdkManager.getPrdid() + logLinePrefix + msg);
                writer.flush();
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < 10; i++) {}
    }
}
