package com.xm.ark.common;

import android.util.Log;

/**
 * Records one tick of the watched activity's usage time: how long it has been shown and on how many
 * days' visits today's count stands. Nothing names a place to send it, so it goes to the log.
 */
public class ElapsedRecordTask implements Runnable {
    private final long elapsedMillis;
    private final int dailyCount;

    public ElapsedRecordTask(long elapsedMillis, int dailyCount) {
        this.elapsedMillis = elapsedMillis;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        Log.i("ElapsedRecordTask", "usage " + elapsedMillis + " ms, count " + dailyCount);
    }
}
