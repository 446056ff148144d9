/*
 * Non-cancelable dialog that shows a result text and closes only through its ok or close button.
 * showWithText stores the text before showing, and onCreate later sizes and dims the window, wires
 * both buttons and puts the stored text into the result view.
 */
package com.xm.ark.standard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.common.CustomDialog;

public class CheckStandardDialog extends CustomDialog implements View.OnClickListener {

    private String text;

    public CheckStandardDialog(Context context) {
        super(context, R.layout.scenesdk_standard_auto_check_dialog);
    }

    public void showWithText(String text) {
        // The text is set before super.show() because showing runs onCreate, which reads it.
        this.text = text;
        super.show();
    }

    /**
     * Left empty so the back key does nothing; together with setCancelable(false), only the two
     * buttons close the dialog.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ok_btn) {
            dismiss();
        } else if (viewId == R.id.close_btn) {
            dismiss();
        }
        // Runs for every click on this listener after any dismiss, reporting the view to Sensors
        // Data auto-tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is fixed at 305 dp, converted to pixels by PxUtils.
        attributes.width = PxUtils.dip2px(305);
        // Dims whatever is behind the dialog to 80 percent.
        attributes.dimAmount = 0.8f;
        window.setAttributes(attributes);

        findViewById(R.id.ok_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
        // A null text leaves the layout's default content in place.
        if (text != null) {
            ((TextView) findViewById(R.id.result)).setText(text);
        }
        setCancelable(false);
    }
}
