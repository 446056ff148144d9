package com.xm.ark.base.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Text helpers for the SDK's pages.
 */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    /** A medium weight: the text is drawn with a thin stroke around it. */
    public static void setTextMedium(TextView textView) {
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.8f);
        textView.invalidate();
    }
}
