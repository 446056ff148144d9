/*
 * An activity shown as a dialog that displays a new-user red-packet offer taken from a
 * ZjtxNewUserDialogBean in the launching Intent. onCreate first looks for a JSON string extra
 * under CONFIG_STRING. Failing that, it looks for a serialized bean under CONFIG_JSON_OBJECT. If
 * no bean results, the activity finishes at once. Otherwise the bean's title and exchange text
 * fill the layout, and both image buttons share onClick, which reports the tap with the bean's
 * reward data and then finishes. The back key is swallowed, so the dialog closes only through a
 * button or a missing bean.
 */
package com.xm.ark.support.functions.zjtxNewUserDialog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.zjtxNewUserDialog.data.ZjtxNewUserDialogBean;

import java.util.HashMap;

public class ZjtxNewUserDialog extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys, decoded once when the class loads; callers building the Intent must use
     * CONFIG_STRING or CONFIG_JSON_OBJECT so that onCreate finds the bean.
     */
    public static final String CONFIG;
    public static final String CONFIG_JSON_OBJECT;
    public static final String CONFIG_STRING;
    private ImageView closeButton;
    private ImageView openButton;
    private ZjtxNewUserDialogBean bean;

    static {
        StringDecoder.decode("");
        CONFIG = StringDecoder.decode("");
        CONFIG_JSON_OBJECT = StringDecoder.decode("");
        CONFIG_STRING = StringDecoder.decode("");
    }

    /**
     * Builds one analytics map from the button label plus the bean's reward (converted with
     * String.valueOf, e.g. 100 becomes "100"), coinFrom and fromTitle, and sends it under a single
     * event name; bean must already be non-null here.
     */
    private void trackClick(String str) {
        HashMap map = new HashMap<>();
        map.put(StringDecoder.decode(""), str);
        map.put(StringDecoder.decode(""), String.valueOf(this.bean.getReward()));
        map.put(StringDecoder.decode(""), this.bean.getCoinFrom());
        map.put(StringDecoder.decode(""), this.bean.getFromTitle());
        AdStatsReporter.getInstance(this).reportMap(StringDecoder.decode(""), map);
        if (((long) 67108864) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resources remove the exit transition so the dialog vanishes instantly; it must run
        // after super.finish() to affect this exit.
        overridePendingTransition(0, 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each button sends its own label, and any other view skips reporting; every click path
        // still reaches finish().
        if (view.getId() == R.id.sceneAdSdk_zjtx_new_user_close) {
            trackClick(StringDecoder.decode(""));
        } else if (view.getId() == R.id.sceneAdSdk_zjtx_new_user_open) {
            trackClick(StringDecoder.decode(""));
        }
        finish();
        // Hands the click to the SensorsData auto-track helper that the @SensorsDataInstrumented
        // annotation pairs with.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sceneadsdk_zjtx_new_user_dialog);
        this.closeButton = (ImageView) findViewById(R.id.sceneAdSdk_zjtx_new_user_close);
        TextView textView = (TextView) findViewById(R.id.sceneAdSdk_zjtx_new_user_exchange);
        this.openButton = (ImageView) findViewById(R.id.sceneAdSdk_zjtx_new_user_open);
        Intent intent = getIntent();
        // The JSON string extra takes priority; when both extras are present the serialized one is
        // ignored.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            this.bean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), ZjtxNewUserDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            this.bean = (ZjtxNewUserDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            // Reached only when neither extra is present; the toast explains the dialog's
            // immediate close below.
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }
        for (int i = 0; i < 10; i++) {
        }
        // Covers both missing extras and a JSON string that fastjson parses to null, so the views
        // are never filled from a null bean.
        if (this.bean == null) {
            finish();
            if (((long) 67108864) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            ((TextView) findViewById(R.id.sceneadAdSdk_redpack_title)).setText(this.bean.getRedpackTitle());
            ((TextView) findViewById(R.id.sceneAdSdk_zjtx_new_user_exchange)).setText(this.bean.getExchange());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }
        }
        // Listeners are attached in both branches, including after finish() has been requested.
        this.closeButton.setOnClickListener(this);
        this.openButton.setOnClickListener(this);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; returning true consumes it so back does not dismiss
        // the dialog.
        if (i == 4) {
            if (((long) 67108864) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        // All other keys keep the activity's default handling.
        boolean onKeyDown = super.onKeyDown(i, keyEvent);
        for (int i2 = 0; i2 < 10; i2++) {
        }
        return onKeyDown;
    }
}
