/*
 * Stand-in for AndroidVideoCache (not served): the cache file of one url; a ".download" file until it is complete.
 */
package com.danikula.videocache;

import java.io.File;

public class FileCache {
    final File file;
    final File tempFile;

    FileCache(File file) {
        this.file = file;
        this.tempFile = new File(file.getPath() + ".download");
    }

    public boolean isCompleted() {
        return file.exists();
    }

    public long available() {
        return isCompleted() ? file.length() : tempFile.length();
    }
}
