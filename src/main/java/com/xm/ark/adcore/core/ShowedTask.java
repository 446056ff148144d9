package com.xm.ark.adcore.core;

/**
 * Records a shown ad in the worker's show statistics, on the UI thread.
 */
class ShowedTask implements Runnable {
    private final AdWorker worker;

    ShowedTask(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.mShowHelper.recordSuccess(worker, worker.getSucceedLoader());
    }
}
