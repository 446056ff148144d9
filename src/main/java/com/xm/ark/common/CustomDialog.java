package com.xm.ark.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.xm.ark.R;

/**
 * The SDK's dialog: a centred window without title that shows its layout, when it is given one.
 */
public class CustomDialog extends Dialog {
    /** The activity that shows the dialog, when it is one. */
    protected Activity activity;
    private final int layoutId;

    public CustomDialog(Context context) {
        this(context, 0);
    }

    public CustomDialog(Context context, int layoutId) {
        super(context, R.style.dialog_center);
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
