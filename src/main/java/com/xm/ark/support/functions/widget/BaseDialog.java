/*
 * Base class for full-screen dialog fragments. onCreate sets a frameless style and theme.
 * onViewCreated makes a click on the R.id.fl_dialog_root view dismiss the dialog when it is
 * cancelable and cancel-on-outside is on. The remaining lifecycle overrides call super first and
 * then report the event to the Sensors Data fragment tracker. A subclass layout must contain
 * fl_dialog_root as a ViewGroup, or the cast or listener setup fails.
 */
package com.xm.ark.support.functions.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.support.R;

public abstract class BaseDialog extends DialogFragment {

    private boolean cancelOnTouchOutside;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, paired with a no-title theme.
        this.setStyle(2, android.R.style.Theme_NoTitleBar);
        // Defaults to true; subclasses can change it with setCancelOnTouchOutside at any time,
        // because the flag is read when the click happens.
        this.cancelOnTouchOutside = true;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ViewGroup) view.findViewById(R.id.fl_dialog_root)).setOnClickListener(v -> {
            if (this.isCancelable() && this.cancelOnTouchOutside) {
                this.dismiss();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    /**
     * Sets a transparent window background so the layout's own shape shows. getDialog() is null
     * before the dialog exists or when the fragment is not shown as a dialog, so call this only
     * once the dialog has been created.
     */
    protected void setCornerBkgEnable() {
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean visibleHint) {
        super.setUserVisibleHint(visibleHint);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, visibleHint);
    }
}
