package com.obraren.tool.statistics.internal.crashreport;

/**
 * How a saved crash report is brought up: silently, with a toast, or through a notification.
 */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
