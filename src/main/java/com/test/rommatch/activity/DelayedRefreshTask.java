package com.test.rommatch.activity;

/* 修复开始后切换到进度页 */
final class DelayedRefreshTask implements Runnable {
    private final PermissionListActivity activity;

    DelayedRefreshTask(PermissionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.showProcessFragment();
        }
    }
}
