/*
 * Shows a static three-step text guide for auto-start settings. onCreate fills three tip views
 * from HTML string resources, the third formatted with this app's label, then posts an
 * OppoA10MoreTaskFrontRunnable with this activity and its task id through MainThreadPoster after
 * 500 ms. onClick closes the screen and reports the click to the Sensors Analytics SDK.
 */
package com.test.rommatch.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.util.MainThreadPoster;

import java.util.ArrayList;

import unnamed.AppInfoUtils;

public class PermissionOppoA10MoreAutoStartGuideActivity extends AppCompatActivity {

    public PermissionOppoA10MoreAutoStartGuideActivity() {
        new Handler();
        new ArrayList<>(10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app label comes from AppInfoUtils for this package and is used only as the format
        // argument of the third tip.
        String APP_NAME = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        // The layout must be set before the findViewById calls below, and each tip is parsed with
        // HtmlCompat mode 0, FROM_HTML_MODE_LEGACY.
        setContentView(R.layout.activity_permission_open_oppo_a10_autostart_guide1);
        ((TextView) findViewById(R.id.tips_tv1)).setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_1), 0));
        ((TextView) findViewById(R.id.tips_tv2)).setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_2), 0));
        ((TextView) findViewById(R.id.tips_tv3)).setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_3, new Object[]{APP_NAME}), 0));
        MainThreadPoster.postDelayed(new OppoA10MoreTaskFrontRunnable(this, getTaskId()), 500);
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // Finishes first, then passes the view to SensorsDataAutoTrackHelper for click tracking.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
