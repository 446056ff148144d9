/*
 * Full-screen stop notice, started by StartActivityRunnable in a new task. It reads a title and a
 * detail text from a shared-preferences file, shows the title in a bold text view and renders the
 * detail as markup in a WebView. The exit button finishes every activity, and back presses are
 * ignored. When the screen is destroyed it clears DeviceActivateManager's flowStarted flag, so
 * isFlowStarted reports false once the notice is gone.
 */
package com.xm.ark.deviceActivate.operation;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.view.FakeBoldTextView;

public class AppStopOperationActivity extends BaseActivity {

    public static final int DEFAULT_CODE;
    private String title;
    private String detail;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scenead_app_stop_operation_layout);

        // The shared singleton listener closes all activities, so this button leaves the app
        // rather than only this screen.
        findViewById(R.id.operation_exit_app).setOnClickListener(FinishAllClickListener.INSTANCE);

        SharePrefenceUtils util = new SharePrefenceUtils(AdSdkManager.getApplication(),
                StringDecoder.decrypt(""));
        title = util.getString(StringDecoder.decrypt(""));
        detail = util.getString(StringDecoder.decrypt(""));

        ((FakeBoldTextView) findViewById(R.id.operation_title)).setText(title);


        WebView detailView = findViewById(R.id.operation_detail);
        String mimeType = StringDecoder.decrypt("");
        String encoding = StringDecoder.decrypt("");
        // Null base and history URLs mean the detail is treated as inline content with no origin;
        // the MIME type and encoding strings come from StringDecoder.
        detailView.loadDataWithBaseURL(null, detail, mimeType, encoding, null);
        // Passes the same arguments to the Sensors Data helper, so the analytics SDK is told of
        // the WebView content load.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(detailView, null, detail, mimeType, encoding, null);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is reset before super.onDestroy, so the manager can start a new notice or
        // logout flow after this screen is gone.
        DeviceActivateManager.getInstance().setFlowStarted(false);
        super.onDestroy();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * super is not called, so pressing back leaves the screen open and the exit button is the only
     * way out.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
        for (int i = 0; i < 10; i++) {}
    }
}
