/*
 * Hosts the permission repair screen: it reads either a list of AutoPermission items or a list
 * type from the launching intent, builds list, tips and progress fragments in one container and
 * shows only the list at first. showListFragment and showProcessFragment switch between the list
 * and progress views, updateProgress forwards counts to the progress fragment and
 * refreshPermissionList restarts the repair flow in the list fragment. A static flag records
 * whether an instance is resumed, and finish resets PermissionEventBus and re-enables
 * RomMatchManager whenever the screen closes through it.
 */
package com.test.rommatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.IntentKeys;
import com.test.rommatch.fragment.PermissionListFragment;
import com.test.rommatch.fragment.PermissionProcessFragment;
import com.test.rommatch.fragment.PermissionTipsFragment;
import com.test.rommatch.util.RomMatchManager;
import com.test.rommatch.util.ToastHelper;

import java.util.ArrayList;

import unnamed.AdLoadStats;
import unnamed.PermissionEventBus;

public class PermissionListActivity extends AppCompatActivity {


    /** 权限列表请求参数key */
    private static final String permissionListExtraKey = StringDecoder.decode("");
    private static final String listTypeExtraKey = StringDecoder.decode("");

    public static boolean guideShown = false;
    /**
     * Static, so it is shared by every instance: true from class load and after onResume or
     * onRestart, false after onPause; isActivityResumed reports it.
     */
    private static boolean resumedFlag = true;

    public static boolean isActivityResumed() {
        return resumedFlag;
    }

    /** 权限列表 */
    private PermissionListFragment listFragment;

    /** 展示疑难问题提示 */
    private PermissionTipsFragment tipsFragment;

    /** 修复进度条 */
    private PermissionProcessFragment processFragment;


    private int listType = 0;
    private ArrayList<AutoPermission> permissions = new ArrayList<>();

    private boolean resultEnabled;

    private boolean fromLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the fragments are made anew below; restoring the old ones would stack them
        super.onCreate(null);
        setContentView(R.layout.activity_permission_list);

        // Uses this activity as context only when RomMatchManager has none yet, so an existing
        // context is never replaced.
        if(RomMatchManager.getInstance().getAppContext() == null) {
            RomMatchManager.setAppContext(this);
        }
        fromLauncher = getIntent().getBooleanExtra(StringDecoder.decode(""),false);
        ArrayList<AutoPermission> _permissionListExtra = getIntent()
                .getParcelableArrayListExtra(permissionListExtraKey);
        // A supplied list takes precedence and leaves listType at 0; the type extra is read only
        // when no list arrives, defaulting to 0.
        if(_permissionListExtra != null) {
            permissions.clear();
            permissions.addAll(_permissionListExtra);
        } else {
            listType = getIntent().getIntExtra(listTypeExtraKey,0);
        }

        // Defaults to true when the intent lacks the flag; the value is handed to the list
        // fragment.
        resultEnabled = getIntent().getBooleanExtra(IntentKeys.EXTRA_FLAG,true);

        // With listType 0 the fragment is built from permissions, which stays empty when neither
        // extra was sent; any other type builds it by type.
        if(listFragment == null) {
            if (listType!=0)
                listFragment = PermissionListFragment.newInstanceWithType(listType,resultEnabled);
            else {
                listFragment = PermissionListFragment.newInstanceWithList(permissions, resultEnabled);
            }
            tipsFragment = PermissionTipsFragment.newInstance(null,null);
            processFragment = PermissionProcessFragment.newInstance(null,null);
            // All three fragments share content_layout and stay attached; screens are switched
            // only by show and hide, so each fragment keeps its state.
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_layout, listFragment)
                    .add(R.id.content_layout, tipsFragment)
                    .add(R.id.content_layout, processFragment);
            trans.show(listFragment)
                    .hide(processFragment)
                    .hide(tipsFragment);
            // commitAllowingStateLoss does not throw when the activity state has already been
            // saved.
            trans.commitAllowingStateLoss();
        }
        AdLoadStats.trackEvent(StringDecoder.decode(""),"");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void showListFragment(){
       // Like every transaction here it uses commitAllowingStateLoss and needs onCreate to have
       // created all three fragments.
       getSupportFragmentManager().beginTransaction()
               .show(listFragment)
               .hide(tipsFragment)
               .hide(processFragment)
               .commitAllowingStateLoss();
    }


    public void showProcessFragment(){
        getSupportFragmentManager().beginTransaction()
                .hide(listFragment)
                .hide(tipsFragment)
                .show(processFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        resumedFlag = true;
        super.onResume();
        getClass().getSimpleName();
        StringDecoder.decode("");
        // Each time this screen comes to the front, any running guide from ToastHelper is stopped.
        ToastHelper.stopGuide();
    }

    @Override
    protected void onPause() {
        resumedFlag = false;
        super.onPause();
        getClass().getSimpleName();
        StringDecoder.decode("");
    }

    @Override
    protected void onRestart() {
        resumedFlag = true;
        super.onRestart();
    }

    @Override
    public void finish() {
        // Runs whenever the activity is closed through finish, including from onBackPressed.
        PermissionEventBus.getInstance().reset();
        RomMatchManager.setEnabled(true);
        super.finish();
    }

    public boolean isFromLauncher(){
        return fromLauncher;
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with EXTRA_RESULT_ENABLED set to false instead of the default
        // cancelled result.
        Intent intent = new Intent();
        intent.putExtra(IntentKeys.EXTRA_RESULT_ENABLED,false);
        setResult(RESULT_OK,intent);
        finish();
    }

    /** 更新进度条显示 */
    public void updateProgress(int finish,int total){
        // Calls are ignored until onCreate has created the progress fragment; finish and total are
        // passed through unchanged.
        if(processFragment != null){
            processFragment.updatePermissionState(finish,total);
        }
    }

    public void refreshPermissionList(){
        if(listFragment != null) {
            // Flags are reset before the repair flow restarts, then DelayedRefreshTask runs 500 ms
            // later on a new Handler bound to the calling thread's looper.
            listFragment.resetFlags();
            listFragment.startRepairFlow();
            new Handler().postDelayed(new DelayedRefreshTask(this), 500);
        }

    }


}
