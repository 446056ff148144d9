package com.quavafen.callmodule.call;

import android.content.Context;

/**
 * The incoming-call view for the Vivo models whose overlay takes no touches: it shows the theme
 * the way {@link CallView} does.
 */
public class VivoCallView extends CallView {
    public VivoCallView(Context context) {
        super(context);
    }
}
