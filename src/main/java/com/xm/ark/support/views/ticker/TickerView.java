package com.xm.ark.support.views.ticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The reward dialogs' number: a text view that shows the number it is given.
 */
public class TickerView extends AppCompatTextView {
    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text; the dialogs roll it in when animate is set, here it is shown at once. */
    public void setText(String text, boolean animate) {
        setText(text);
    }
}
