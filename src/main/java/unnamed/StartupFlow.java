package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.rn.device.utils.InstalledAppReporter;
import com.rn.device.utils.ReferrerReporter;
import com.rn.device.utils.StatTimer;
import com.quavafen.callshow.StringDecoder;
import com.quavafen.callshow.module.launch.LaunchActivity;
import com.quavafen.launch.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.deviceActivate.ActivateHelper;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.DeviceActivateManager;
import com.xm.ark.privacyAgreement.PrivacyCallback;
import com.xm.ark.standard.StandardManager;
import com.obraren.tool.bucket.AppConfig;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.statistics.SensorsTracker;
import com.obraren.tool.utils.SpUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class StartupFlow {
    private AppCompatActivity activity;

    static AppCompatActivity getActivity(StartupFlow flow) {
        return flow.activity;
    }

    static void registerUser(StartupFlow flow) {
        if (!AppState.isReviewMode()) {
            ThreadUtils.runInUIThreadDelayed(new AppInitTask(flow), 1000L);
        }
        if (AppLauncher.getInstance() != null) {
            AppLauncher.getInstance().register(flow.activity.getApplicationContext(), false, AppState.getChannel(), AppState.isReviewMode(), new RegisterCallback(flow));
            AppLauncher.getInstance().syncUserInfo(flow.activity.getApplicationContext());
        }
    }

    public abstract void onStartupDecided(boolean isHome);

    public void start(final AppCompatActivity activity) {
        this.activity = activity;
        if (!AppState.isLaunchInitialized()) {
            StatTimer.reportTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AppLauncher.preInit();
            AppState.setLaunchInitialized(true);
        }
        StatTimer.reportTiming(
                StringDecoder.decode(""),
                StringDecoder.decode(""));

        if (TextUtils.isEmpty(AppState.getChannel())) {
            StatTimer.reportTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            PrivacyCallback privacyCallback = new PrivacyCallback() {
                @Override
                public void onAgree() {
                    AdSdkManager.initWithDefaults(activity.getApplication(), false);
                    StatTimer.reportTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                    AppState.setPrivacyAgreed(true);
                    AppLauncher.init();
                    StatTimer.reportTiming(StringDecoder.decode(""), StringDecoder.decode(""));
                    AppLauncher.getInstance().reportActivation(new StartupFlowResponseCallback(StartupFlow.this));
                    if (RouterManager.getInstance().getPayService() != null) {
                        RouterManager.getInstance().getPayService().init(activity.getApplicationContext());
                    }
                    ReferrerReporter.reportReferrer(activity);

                    if (!AppState.isReviewMode()) {
                        StatTimer.reportTiming(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        ((LaunchActivity.LaunchStartupFlow) StartupFlow.this).proceed();
                    }
                }

                @Override
                public void onStep(int executedTaskPos) {
                    // Task 2 clears the stored channel and the agreement flag
                    if (executedTaskPos == 2) {
                        AppState.setChannel("");
                        AppState.setPrivacyAgreed(false);
                        SensorsTracker.registerSuperProperty("");
                    }
                    StatTimer.reportTiming(StringDecoder.decode(""), "" + executedTaskPos);
                }
            };

            int agreementPrivacyType = AdSdkManager.DEFAULT_FLAG;

            DeviceActivateManager.getInstance().checkPrivacyAndActivate(activity, privacyCallback);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {

            AppLauncher.init();
            AppState.setPrivacyAgreed(true);

            StatTimer.reportTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));

            AppLauncher.getInstance().reportActivation(new StartupFlowResponseCallback(this));
            if (RouterManager.getInstance().getPayService() != null) {
                RouterManager.getInstance().getPayService().init(activity.getApplicationContext());
            }
            ReferrerReporter.reportReferrer(activity);
            if (!AppState.isReviewMode()) {
                StatTimer.reportTiming(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                ((LaunchActivity.LaunchStartupFlow) this).proceed();
            }
        }
    }

    public void getRemoteConfig() {
        AppLauncher.getInstance().fetchRemoteConfig(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (data != null && data.containsKey(StringDecoder.decode(""))) {
                    boolean privateConfig = data.getBoolean(StringDecoder.decode(""));
                    AppState.setPrivateConfig(privateConfig);
                }
                StatTimer.reportTiming(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + AppState.isPrivateConfig());
                fetchActivationState();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                StatTimer.reportTiming(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                fetchActivationState();
            }
        });
    }

    public void fetchActivationState() {
        StatTimer.reportTiming(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (AppLauncher.getInstance() != null) {
            AppLauncher.getInstance().queryActivationState(activity.getApplicationContext(), new IResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    StatTimer.reportTiming(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + data);
                    AppState.setActivationState(data);
                    navigateNext();
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    StatTimer.reportTiming(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    navigateNext();
                }
            });
        }
    }


    /**
     * 设备激活返回，进行后续逻辑处理
     */
    public void onActivateResult(DeviceActivateBean deviceActivateBean) {
        if (deviceActivateBean != null && !TextUtils.isEmpty(deviceActivateBean.activityChannel)) {
            String channel = deviceActivateBean.activityChannel;

            StatTimer.reportTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + channel
                            + StringDecoder.decode("") + ChannelResolver.getChannel(activity)
                            + StringDecoder.decode("") + deviceActivateBean.isNatureChannel
            );
            // 保存渠道，并注册渠道
            AppState.setChannel(channel);
            SensorsTracker.registerSuperProperty(channel);
            AppState.setNatureChannel(deviceActivateBean.isNatureChannel);

            for (int i = 0; i < 10; i++) {
            }

            StatTimer.reportTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );

            StartupFlowDeviceActivateCallback delegate = new StartupFlowDeviceActivateCallback(this);
            if (!AdSdkManager.isInitInProgress() && !AdSdkManager.isSdkInitialized()) {
                StringDecoder.decode("");
            }
            StandardManager.setStatus(0);
            com.xm.ark.deviceActivate.operation.DeviceActivateManager.getInstance().whenReady(delegate);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            getRemoteConfig();
        }
    }

    public void requestDeviceInfo() {
        StatTimer.reportTiming(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        DelegateHolder delegateHolder = new DelegateHolder(this);
        int agreementPrivacyType = AdSdkManager.DEFAULT_FLAG;

        ActivateHelper.getInstance().requestAttributionData(1, delegateHolder);

        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkImeiPermission() {
        long lastRequestTime = SpUtils.getLong(StringDecoder.decode(""));
        // Ask again at most every 48 hours, and only up to Android 9
        if (System.currentTimeMillis() - lastRequestTime > 48 * 60 * 60 * 1000L && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            StatTimer.reportTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
            StatTimer.reportEvent(StringDecoder.decode(""), false);
            AppCompatActivity appCompatActivity = activity;
            String message = appCompatActivity.getResources().getString(R.string.imei_permission_tips);
            PermissionGuideActivity.PermissionCallback permissionRequestResult = new PermissionGuideActivity.PermissionCallback() {
                @Override
                public void onResult(boolean hasPermission, List<String> granted, List<String> denied) {
                    StatTimer.reportTiming(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + hasPermission
                    );

                    StatTimer.reportEvent(
                            StringDecoder.decode(""),
                            hasPermission
                    );
                    SpUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                    StartupFlow.this.requestDeviceInfo();
                }
            };
            ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(
                    StringDecoder.decode("")
            ));
            int requestCode = PermissionGuideActivity.REQUEST_CODE;
            PermissionGuideActivity.start(appCompatActivity, message, permissionRequestResult, arrayList);
            for (int i = 0; i < 10; i++) {
            }
        } else {
            StatTimer.reportTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
            StatTimer.reportEvent(StringDecoder.decode(""), false);
            requestDeviceInfo();
        }
    }

    /**
     * 进行跳转
     */
    public void navigateNext() {
        InstalledAppReporter.fetchPackageLists(activity);

        if (AppState.isActivated()) {
            AdSdkManager.setPersonalizedAds(true);
            onStartupDecided(AppState.isActivated());
        } else {
            onStartupDecided(AppState.isActivated());

            RouterManager.getInstance().getConfigService().updateBucket(AppConfig.getBucketKey(), AppConfig.getInstance().getBucketValue());
            RouterManager.getInstance().getConfigService().refresh();
        }
    }
}
