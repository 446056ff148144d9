package com.test.rommatch.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.test.rommatch.R;

import unnamed.AppInfoUtils;
import unnamed.ObservableHelper;

/** Guide over the HarmonyOS auto-start page: a finger points at this app's row. */
public class HosAutoStartGuideActivity extends AppCompatActivity {
    private ObjectAnimator fingerAnimator;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, HosAutoStartGuideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_guide);
        ((TextView) findViewById(R.id.tv_app_name)).setText(AppInfoUtils.getAppLabel(this, getPackageName()));
        findViewById(R.id.close_iv).setOnClickListener(new HosAutoStartFinishClickListener(this));
        ObservableHelper.of((ViewGroup) findViewById(R.id.group)).ifPresent(new HosAutoStartGroupClickAction(this));
        fingerAnimator = ObjectAnimator.ofFloat(findViewById(R.id.guide_finger), "translationY", 0f, 40f, 0f);
        fingerAnimator.setDuration(1200);
        fingerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        fingerAnimator.addListener(new HosAutoStartAnimatorListener(this));
        fingerAnimator.start();
    }

    @Override
    protected void onDestroy() {
        fingerAnimator.removeAllListeners();
        fingerAnimator.cancel();
        super.onDestroy();
    }
}
