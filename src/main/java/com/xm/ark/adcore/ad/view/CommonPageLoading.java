package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** What a web page shows while it loads. */
public class CommonPageLoading extends ProgressBar {
    public CommonPageLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
