/*
 * Provides a process-wide key/value store backed by a java.util.Properties file under external
 * storage. It is used only in debug mode and only when a permission checked through
 * PermissionUtils is granted. getInstance hands out one lazily created instance, whose getString
 * and putString are synchronized on it and both append the current product id to each key.
 * putString makes sure the folder and file exist, then writeProperty loads the whole file, sets
 * one key and stores every property back.
 */
package com.xm.ark.debug;

import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class DebugPrefsStore {

    /**
     * Both paths are computed once per instance from the external storage root.
     */
    private String baseDir =
            Environment.getExternalStorageDirectory().toString() + StringDecoder.decode("");
    private String filePath =
            baseDir + File.separator + StringDecoder.decode("");

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile DebugPrefsStore instance = null;

    private DebugPrefsStore() {
    }

    public static DebugPrefsStore getInstance() {
        if (instance == null) {
            synchronized (DebugPrefsStore.class) {
                if (instance == null) {
                    instance = new DebugPrefsStore();
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    // Keys are stored with the product id appended
    public synchronized String getString(String key, String defValue) {
        // defValue is returned when not in debug mode, when the permission is missing, or when the
        // file cannot be opened or parsed, since those exceptions are caught.
        if (!AdSdkManager.isDebug()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return defValue;
        }

        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return defValue;
        }

        Properties properties = new Properties();
        try (FileInputStream fis = new FileInputStream(filePath)) {
            properties.load(fis);
            // For example, key host with product id 123 is looked up as property host123, falling
            // back to defValue when absent.
            String value = properties.getProperty(key + AdSdkManager.getPrdid(), defValue);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return defValue;
    }

    private void writeProperty(String filePath, String paramName, String paraValue) {
        if (AdSdkManager.isDebug() && PermissionUtils.isGranted(StringDecoder.decode(""))) {
            Properties properties = new Properties();
            InputStream inputStream = null;
            OutputStream outputStream = null;
            // The file is loaded before the output stream is opened, because FileOutputStream
            // truncates on open and would otherwise lose every existing property; a missing file
            // or failed load throws before that point, so nothing is written.
            try {
                inputStream = new FileInputStream(filePath);
                properties.load(inputStream);
                outputStream = new FileOutputStream(filePath);
                properties.setProperty(paramName, paraValue);
                // store rewrites every loaded property, not just this one, with a header comment
                // built around the key name.
                properties.store(outputStream, StringDecoder.decode("") + paramName + StringDecoder.decode(""));
            } catch (IOException ex) {

            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                }

            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public synchronized void putString(String key, String value) {
        if (AdSdkManager.isDebug() && PermissionUtils.isGranted(StringDecoder.decode(""))) {
            // mkdir creates only the last folder level, so the external storage root must already
            // exist.
            File file1 = new File(baseDir);
            if (!file1.exists()) {
                file1.mkdir();
            }

            File file2 = new File(filePath);
            if (!file2.exists()) {
                try {
                    file2.createNewFile();
                } catch (IOException e) {
                }
            }

            // The key is suffixed the same way as in getString, so a put and a later get with the
            // same key reach the same property.
            writeProperty(filePath, key + AdSdkManager.getPrdid(), value);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
