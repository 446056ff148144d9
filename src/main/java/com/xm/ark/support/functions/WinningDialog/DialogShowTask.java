/*
 * Makes the more button of the given GeneralWinningDialog2 visible when run, so the change can be
 * scheduled on whichever thread executes the task.
 */
package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.adcore.utils.common.ViewUtils;

import java.util.Objects;

public final class DialogShowTask implements Runnable {
    public final GeneralWinningDialog2 dialog;

    @Override
    public final void run() {
        // Fails with a NullPointerException before the button is touched if the task was built
        // with a null dialog.
        Objects.requireNonNull(this.dialog);
        ViewUtils.show(this.dialog.moreBtn);
        for (int i = 0; i < 10; i++) {
        }
    }

    public DialogShowTask(GeneralWinningDialog2 generalWinningDialog2) {
        this.dialog = generalWinningDialog2;
    }
}
