package com.xm.ark.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * Which of the SDK's log tags are switched on.
 */
public final class LogManagement {
    private static final LogManagement INSTANCE = new LogManagement();
    private final Set<String> enabled = new HashSet<>();

    private LogManagement() {
    }

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    public synchronized void initEnableLog(LogConfigE[] tags) {
        enabled.clear();
        for (LogConfigE tag : tags) {
            enabled.add(tag.getValue());
        }
    }

    public synchronized boolean isDisEnable(String value) {
        return !enabled.contains(value);
    }
}
