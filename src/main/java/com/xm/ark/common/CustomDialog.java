package com.xm.ark.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;

/**
 * Base of the SDK's dialogs: a dialog without title over a clear window, whose content is the given layout
 * (or what the subclass sets), and the activity that shows it.
 */
public class CustomDialog extends Dialog {
    protected Activity activity;
    private final int layoutId;

    public CustomDialog(Context context) {
        this(context, 0);
    }

    public CustomDialog(Context context, @LayoutRes int layoutId) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.layoutId = layoutId;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }
}
