/*
 * Shows a settings screen whose rows appear or disappear according to a SettingBean taken from the
 * launching Intent, and sends each row's click to a page-opening helper or an SDK call. onCreate
 * loads the notification flag from shared preferences and resolves the bean, falling back to
 * defaults. It then binds the views, registers this activity as their single click listener and
 * applies row visibility. onClick dispatches by view id. The notification switch branch flips the
 * in-memory flag, redraws the icon through refreshNotificationSwitch and writes the flag back to
 * preferences, so the icon and the stored value stay in step.
 */
package com.xm.ark.support.functions.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.utils.StatusBarUtil;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private RelativeLayout notificationPanel;//消息通知权限设置
    private RelativeLayout privacyPanel;//隐私政策

    private RelativeLayout userTermPanel;//用户协议
    private RelativeLayout sdkListPanel;//第三方SDK列表

    private RelativeLayout permissionPanel;//应用权限
    private RelativeLayout rollbackPanel;//权限回退
    private RelativeLayout feedbackPanel;//帮助与反馈
    private TextView logoutAccountText;//注销账号

    private ImageView notificationSwitch;//消息通知开关
    private RelativeLayout userDataPanel;

    /**
     * In-memory copy of the notification preference; it drives the switch icon and is written back
     * on every toggle.
     */
    private boolean notificationEnabled;//消息通知状态

    /**
     * Created in onCreate, so the toggle branch of onClick relies on onCreate having run first.
     */
    private SharePrefenceUtils preferenceUtils;

    /**
     * Never null after onCreate: a missing or null extra is replaced by a fresh bean whose nine
     * flags all default to true, so every row shows.
     */
    private SettingBean settingBean;

    /**
     * Intent extra key under which callers put the SettingBean that decides which rows appear.
     */
    public static final String SETTING_CONFIG = StringDecoder.decode("");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslate(this, false);
        setContentView(R.layout.sceneadsdk_support_activity_setting);
        preferenceUtils = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
        // A missing key reads as false, so on first launch the switch shows the off icon.
        notificationEnabled = preferenceUtils.getBoolean(StringDecoder.decode(""), false);
        settingBean = (SettingBean) getIntent().getSerializableExtra(SETTING_CONFIG);
        if (settingBean == null) {
            settingBean = new SettingBean();
        }
        for (int i = 0; i < 10; i++) {}
        backButton = findViewById(R.id.setting_back);
        notificationPanel = findViewById(R.id.notification_panel);
        privacyPanel = findViewById(R.id.privacy_panel);
        userTermPanel = findViewById(R.id.user_term_panel);
        sdkListPanel = findViewById(R.id.sdk_list_panel);
        permissionPanel = findViewById(R.id.permission_panel);
        rollbackPanel = findViewById(R.id.rollback_panel);
        feedbackPanel = findViewById(R.id.feedback_panel);
        logoutAccountText = findViewById(R.id.setting_logout_account);
        // Only the InfoClear logout style swaps in a different label; other styles keep the text
        // from the layout.
        if (AdSdkManager.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            logoutAccountText.setText(StringDecoder.decode(""));
        }
        notificationSwitch = findViewById(R.id.setting_open_notification);
        userDataPanel = findViewById(R.id.user_data_panel);

        // One listener serves every clickable view; notificationPanel itself is not registered,
        // and taps on the notification setting are handled through notificationSwitch.
        backButton.setOnClickListener(this);
        privacyPanel.setOnClickListener(this);
        userTermPanel.setOnClickListener(this);
        sdkListPanel.setOnClickListener(this);
        permissionPanel.setOnClickListener(this);
        rollbackPanel.setOnClickListener(this);
        feedbackPanel.setOnClickListener(this);
        logoutAccountText.setOnClickListener(this);
        notificationSwitch.setOnClickListener(this);
        userDataPanel.setOnClickListener(this);
        // A false flag sets the view to GONE rather than INVISIBLE, so hidden rows take no space
        // in the layout.
        notificationPanel.setVisibility(settingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        privacyPanel.setVisibility(settingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        userTermPanel.setVisibility(settingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        sdkListPanel.setVisibility(settingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        permissionPanel.setVisibility(settingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        rollbackPanel.setVisibility(settingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        feedbackPanel.setVisibility(settingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        logoutAccountText.setVisibility(settingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);
        userDataPanel.setVisibility(settingBean.isUserDataList() ? View.VISIBLE : View.GONE);
        // When push messages are hidden, the switch icon is left as the layout defines it.
        if (settingBean.isShowPushMessage()) {
            refreshNotificationSwitch();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Index 0 is the on icon and index 1 the off icon; refreshNotificationSwitch picks one by
     * notificationEnabled.
     */
    private static int[] switchIconIds = {R.mipmap.scenesdk_setting_switch_on, R.mipmap.scenesdk_setting_switch_off};


    /**
     * Redraws only the icon and neither reads nor writes preferences, so callers must update
     * notificationEnabled first.
     */
    private void refreshNotificationSwitch() {
        if (notificationEnabled) {
            notificationSwitch.setImageResource(switchIconIds[0]);
        } else {
            notificationSwitch.setImageResource(switchIconIds[1]);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Branches compare the clicked view's id; an id that matches none of them still reaches
        // the tracking call below.
        if (v.getId() == R.id.setting_back) {
            finish();
        } else if (v.getId() == R.id.privacy_panel) {
            FunctionEntrance.launchPolicyPage(SettingActivity.this);
        } else if (v.getId() == R.id.user_term_panel) {
            FunctionEntrance.launchAgreementPage(SettingActivity.this);
        } else if (v.getId() == R.id.sdk_list_panel) {
            FunctionEntrance.relyThirdSDKPage(SettingActivity.this);
        } else if (v.getId() == R.id.permission_panel) {
            FunctionEntrance.appPermissionsPage(SettingActivity.this);
        } else if (v.getId() == R.id.rollback_panel) {
            // The rollback row hands this activity to AdSdkManager.notifyActivity instead of
            // opening a FunctionEntrance page.
            AdSdkManager.notifyActivity(SettingActivity.this);
        } else if (v.getId() == R.id.feedback_panel) {
            FunctionEntrance.launchUserFeedBackActivity(SettingActivity.this);
        } else if (v.getId() == R.id.setting_logout_account) {
            // The logout row opens the launch page through AdSdkManager rather than handling
            // logout in this class.
            AdSdkManager.openLaunchPage(SettingActivity.this);
        } else if (v.getId() == R.id.setting_open_notification) {
            // Flips the flag first so the redraw and the stored value both see the new state; for
            // example, false becomes true, the on icon shows and true is saved.
            notificationEnabled = !notificationEnabled;
            refreshNotificationSwitch();
            preferenceUtils.putBoolean(StringDecoder.decode(""), notificationEnabled);
        } else if (v.getId() == R.id.user_data_panel) {
            FunctionEntrance.launchUserDataList(this);
        }
        // Reports every click to the analytics helper after the branch has run, the back button
        // included.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
