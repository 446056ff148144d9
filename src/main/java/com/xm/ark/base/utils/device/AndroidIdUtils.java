/*
 * Returns a per-key device identifier that persists in a text file on external storage and is
 * cached in a static field after the first call. The file holds lines of key, separator and id. A
 * matching line is read back; otherwise an id from Machine is appended for later runs.
 */
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class AndroidIdUtils {

    /**
     * Volatile so the double-checked lock below publishes the id to other threads. Once set, later
     * calls return it whatever key they pass.
     */
    private static volatile String sId;
    private static final String idSpliterator = StringDecoder.decode("");
    private static String filePath = null;

    public static String getAndroidId(Context context, String key) {
        if (filePath == null) {
            filePath = (Environment.getExternalStorageDirectory()
                    .toString()) + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("");
        }

        if (sId == null) {
            synchronized (AndroidIdUtils.class) {
                if (sId == null) {
                    File file = new File(filePath);

                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        try {
                            file.createNewFile();
                        } catch (IOException ignored) {
                        }
                    }

                    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                        String idItem;
                        while ((idItem = bufferedReader.readLine()) != null) {
                            // Lines are scanned to the end, so when several start with the key,
                            // the last one that splits into at least two parts wins.
                            if (idItem.startsWith(key)) {
                                String[] ids = idItem.split(idSpliterator);
                                if (ids.length >= 2) {
                                    sId = ids[1];
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    // Covers a missing file, no matching line and a read failure alike. The record
                    // is written after a newline so it starts on its own line instead of joining
                    // the file's last line.
                    if (TextUtils.isEmpty(sId)) {
                        sId = Machine.getDeviceAndroidId(context);
                        try (
                                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true))) {
                            bufferedWriter.newLine();
                            bufferedWriter.write(key + idSpliterator + sId);
                            bufferedWriter.flush();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

        }

        return sId;
    }
}
