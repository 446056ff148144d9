/*
 * Hosts one scene page below an action bar and chooses how to build it from the launch intent. A
 * scene id extra goes to SceneFragmentFactory, and a serializable config extra is wrapped in a
 * SceneXiaomanFragment argument bundle. The activity registers itself as the page's XiaomanExtra,
 * so the page can set the bar title and close the screen. Back presses reach the page first, and
 * the page is destroyed before the activity's own teardown runs.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.content.SceneFragmentFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringLookup;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.content.R;
import com.quavafen.callmodule.ui.view.CommonActionBar;

import java.io.Serializable;

/**
 * 包装小满sdk的activity，以便通用方式加载场景
 */
public final class SceneXiaomanActivity extends BaseActivity implements XiaomanExtra {

    /**
     * Its title is set only through onReceivedTitle, which the hosted page calls back into.
     */
    private CommonActionBar actionBar;
    /**
     * Stays null when the intent carried neither extra, so every use checks it first.
     */
    private XiaomanFragment fragment;

    @Override
    public void onBackPressed() {
        // The page gets the first chance at a back press; default handling (usually finishing)
        // runs only when no page exists or the page returns false.
        if (fragment == null || !fragment.backPressed()) {
            super.onBackPressed();
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        } else if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_sdk_activity_xiaoman);
        actionBar = (CommonActionBar) findViewById(R.id.content_sdk_xiaoman_layout_actionbar);
        // The toolbar back button goes through onBackPressed so it follows the same page-first
        // rule as the system back key.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }
        });

        Intent intent = getIntent();
        // The extras are checked in order, so when both are present the scene id branch wins and
        // the config is ignored.
        if (intent != null && intent.hasExtra(StringLookup.lookup(""))) {
            String sceneId = intent.getStringExtra(StringLookup.lookup(""));
            fragment = new SceneFragmentFactory(sceneId).getFragment();
        } else if (intent != null && intent.hasExtra(StringLookup.lookup(""))) {
            // The config is passed on unchecked; SceneXiaomanFragment.initData later uses it only
            // if it is a SceneConfig.
            Serializable config = intent.getSerializableExtra(StringLookup.lookup(""));
            SceneXiaomanFragment f = new SceneXiaomanFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringLookup.lookup(""), config);
            f.setArguments(bundle);
            fragment = f;
        }
        // With neither extra, nothing is committed and the screen shows only the action bar.
        if (fragment != null) {
            // Set before the transaction so the page already has its callback target when it is
            // attached and starts loading.
            fragment.setExtraFunction(SceneXiaomanActivity.this);
            // commitAllowingStateLoss lets the commit go through even after state has been saved;
            // the cost is that this fragment change may be lost if the activity is restored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_sdk_scene_xiaoman_layout_content, fragment.getNativeFragment())
                    .commitAllowingStateLoss();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onDestroy() {
        // The page is released before super.onDestroy while the activity is still valid; the
        // page's own onDestroy calls destroy again, which it tolerates.
        if (fragment != null) {
            fragment.destroy();
        }
        super.onDestroy();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    @Override
    public void onFinishActivity() {
        finish();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    @Override
    public void onReceivedTitle(String title) {
        // Null or empty titles are ignored, so the bar keeps its previous title.
        if (actionBar != null && !TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
