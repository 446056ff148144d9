package com.xm.ark.adcore.core;

/**
 * Runs when the layers of a load have all had their longest wait and the worker still has no answer.
 */
class MaxWaitingTimeTask implements Runnable {
    private final AdWorker worker;

    MaxWaitingTimeTask(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.maxWaitingTimeTrigger();
    }
}
