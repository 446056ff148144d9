package com.obraren.tool.statistics.internal.crashreport;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the crash report files that {@link CrashHandler} writes.
 */
final class CrashFileFilter implements FilenameFilter {
    private final CrashHandler handler;

    CrashFileFilter(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(CrashHandler.crashFilePrefix) && name.endsWith(CrashHandler.crashFileExtension)
                && new File(dir, name).isFile();
    }
}
