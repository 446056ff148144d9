/*
 * Wraps a CountDownLatch so that each distinct index counts down at most once, and waiters block
 * until the set count is reached or the timeout ends.
 */
package com.xm.ark.adcore.utils.common;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IndexedCountDownLatch {


    private final CountDownLatch latch;
    private final SparseBooleanArray signaled;

    public IndexedCountDownLatch(int count) {

        latch = new CountDownLatch(count);
        signaled = new SparseBooleanArray();
    }

    public boolean awaitSignals(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    synchronized public void signal(int index) {
        // Repeat signals for the same index are ignored, so duplicates never use up the count.
        if(!signaled.get(index)) {
            signaled.put(index, true);

            latch.countDown();
        }
    }

}
