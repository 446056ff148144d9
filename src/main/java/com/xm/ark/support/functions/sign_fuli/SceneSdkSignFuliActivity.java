/*
 * Activity that hosts SceneSdkSignFragment inside R.id.sign_fuli_container. onCreate sets up the
 * status bar and layout, then takes an optional SceneAdPath from the intent extras and tags it
 * with an activity source. It wires the action bar title and the back button. Finally, it adds a
 * fragment configured with that path and a start-from value read from the intent.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;
import com.xm.ark.utils.StatusBarUtil;
import com.quavafen.callmodule.ui.view.CommonActionBar;

public class SceneSdkSignFuliActivity extends BaseActivity {
    private static final String title = StringDecoder.decode("");
    private SceneAdPath adPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, -1, Color.parseColor(StringDecoder.decode("")));
        setContentView(R.layout.activity_scene_sdk_sign_fuli);
        //获取adPath
        final Bundle bundle = getIntent().getExtras();
        // A missing bundle or an extra of another type leaves adPath null, and the block below
        // replaces it with a new SceneAdPath, so the fragment always receives a non-null path.
        if (bundle != null) {
            final Parcelable adPathParcel = bundle.getParcelable(StringDecoder.decode(""));
            if (adPathParcel instanceof SceneAdPath) {
                this.adPath = (SceneAdPath) adPathParcel;
            }
        }
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        adPath.setActivitySource(StringDecoder.decode(""));
        StatusBarUtil.setFadeStatusBarHeight(this.getApplicationContext(), findViewById(R.id.sign_fuli_fade_status));
        CommonActionBar commonActionBar = (CommonActionBar) findViewById(R.id.sign_fuli_actionbar);
        commonActionBar.setTitle(title);
        // The back button finishes this activity through FinishActivityClickListener, which also
        // records the click.
        commonActionBar.setBackButtonOnClickListener(new FinishActivityClickListener(this));

        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        final SceneSdkSignFragment fragment = SceneSdkSignFragment.newInstance();
        fragment.setIsHideStatusBar(false);
        // getStringExtra returns null when the extra is absent; the empty string is used only when
        // there is no intent at all.
        fragment.setStartFrom(getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode("")) : "");
        fragment.setAdPath(adPath);
        fragmentTransaction.add(R.id.sign_fuli_container, fragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved; in
        // exchange, this transaction may be missing from that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
