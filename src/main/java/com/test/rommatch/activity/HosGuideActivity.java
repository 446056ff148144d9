package com.test.rommatch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.test.rommatch.R;

import unnamed.AppInfoUtils;
import unnamed.ObservableHelper;

/** Guide over the HarmonyOS permission page: this app's row, and what to switch on in it. */
public class HosGuideActivity extends AppCompatActivity {

    public static void startHosGuide(Context context, int type) {
        Intent intent = new Intent(context, HosGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_guide);
        String appName = AppInfoUtils.getAppLabel(this, getPackageName());
        ObservableHelper.of((ImageView) findViewById(R.id.iv_app_icon)).ifPresent(new HosGuideImageAction(AppInfoUtils.getAppIcon(this, getPackageName())));
        ObservableHelper.of((TextView) findViewById(R.id.tv_app_name)).ifPresent(new HosGuideTextAction(appName));
        ObservableHelper.of((TextView) findViewById(R.id.tips_tv1)).ifPresent(new HosGuideTextFormatAction(appName));
        ObservableHelper.of((ViewGroup) findViewById(R.id.group)).ifPresent(new HosGuideGroupClickAction(this));
        ObservableHelper.of(findViewById(R.id.close_iv)).ifPresent(new HosGuideViewClickAction(this));
    }
}
