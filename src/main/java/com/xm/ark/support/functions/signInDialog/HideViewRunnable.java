/*
 * Runnable that hides the view returned by SignInDialog.access$12900 for the dialog held by its
 * SignInDialog$1 outer object; 8 is View.GONE, so the view also stops taking layout space.
 */
package com.xm.ark.support.functions.signInDialog;

public final class HideViewRunnable implements Runnable {
    public final SignInDialog$1 outer;

    public HideViewRunnable(SignInDialog$1 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        SignInDialog.access$12900(outer.dialog).setVisibility(8);
    }
}
