/*
 * Runnable that updates the countdown label of the dialog held by its SignInDialog$2 outer object.
 * While the count from SignInDialog.access$10800 is positive, it writes that count with a decoded
 * suffix. At zero or below, it writes a fixed decoded text and cancels the object from
 * access$8400.
 */
package com.xm.ark.support.functions.signInDialog;

import android.widget.TextView;

import com.quavafen.callshow.StringDecoder;

public final class CountdownTextRunnable implements Runnable {
    public final SignInDialog$2 outer;

    public CountdownTextRunnable(SignInDialog$2 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // A count of zero or less counts as finished, so a negative value is handled the same way
        // as zero; the cancel is skipped when access$8400 returns null.
        if (SignInDialog.access$10800(outer.dialog) <= 0) {
            SignInDialog.access$6000(outer.dialog).setText(StringDecoder.decode("y7qh0amd2req0oir"));
            if (SignInDialog.access$8400(outer.dialog) != null) {
                SignInDialog.access$8400(outer.dialog).cancel();
                return;
            }
            return;
        }
        TextView textView = SignInDialog.access$6000(outer.dialog);
        // Example: a count of 5 becomes the text "5" followed by the decoded suffix.
        textView.setText(SignInDialog.access$10800(outer.dialog) + StringDecoder.decode("Xg=="));
    }
}
