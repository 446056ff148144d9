package com.xm.ark.deviceActivate;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.operation.ActivateCallback;
import com.xm.ark.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;
import com.xm.ark.privacyAgreement.PrivacyCallback;
import com.xm.ark.sensorsdata.SensorsDataAgent;
import com.xm.ark.statistics.AdStatsReporter;

public class DeviceActivateManager {

    private volatile static DeviceActivateManager instance;

    private String sessionId;
    private SharePrefenceUtils sharedPrefs;
    private boolean privacyAccepted = false;
    private boolean agreed = false;

    private ActivateHelper prejudgeManager;

    private DeviceActivateManager() {
        prejudgeManager = ActivateHelper.getInstance();
        sharedPrefs = new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
        privacyAccepted = sharedPrefs.getBoolean(StringDecoder.decode(""), false);
        sharedPrefs.getString(StringDecoder.decode(""));
    }


    public static DeviceActivateManager getInstance() {
        if (instance == null) {
            synchronized (DeviceActivateManager.class) {
                if (instance == null) {
                    instance = new DeviceActivateManager();
                }
            }
        }
        return instance;
    }


    public void showBackPrivacyDialog(Activity activity) {
        BackPrivacyAgreementAuthorizeDialog.show(activity, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
                SceneAdParams sceneAdParams = AdSdkManager.getSceneAdParams();
                if (sceneAdParams != null && sceneAdParams.getPrivacyPolicyListener() != null) {
                    sceneAdParams.getPrivacyPolicyListener().onDone();
                }
                exitApp(DeviceActivateManager.this, activity);

            }
        });
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void updateAgreed(boolean newAgreed, boolean canNature) {
        boolean oldAgreed = agreed;
        agreed = newAgreed;
        // 同意变为不同意
        if (oldAgreed && !newAgreed) {
            SensorsDataAgent.getInstance().setAgreed(newAgreed);
            AdStatsReporter.getInstance(AdSdkManager.getApplication()).flushPending(newAgreed);
            if (canNature && !ActivateHelper.getInstance().isLaunchDone()) {
                ActivateHelper.getInstance().requestAttribution(new PrejudgeNatureListener() {
                    @Override
                    public void onResult(PrejudgeNatureBean prejudgeNatureBean) {

                    }
                }, true);
            }
        }
    }

    public void checkPrivacyAndActivate(Activity activity, PrivacyCallback callback) {
        if (com.xm.ark.deviceActivate.operation.DeviceActivateManager.getInstance().isFlowStarted()) {
            com.xm.ark.deviceActivate.operation.DeviceActivateManager.getInstance()
                    .storePendingDialog(activity, callback);
            return;
        }

        if (privacyAccepted) {
            callback.onAgree();
            return;
        }
        if (!TextUtils.isEmpty(prejudgeManager.getActivityChannel())) {
            if (isPrivacyRequired()) {
                if (!prejudgeManager.isNature()) {
                    markPrivacyAccepted();
                    callback.onAgree();
                } else {
                    showPrivacyDialog(activity, callback);
                }
            } else {
                showPrivacyDialog(activity, callback);
            }
        } else {
            prejudgeManager.requestAttribution(new PrejudgeNatureListener() {
                @Override
                public void onResult(PrejudgeNatureBean prejudgeNatureBean) {
                    if (isPrivacyRequired()) {
                        if (prejudgeNatureBean.isNature()) {
                            showPrivacyDialog(activity, callback);
                        } else {
                            markPrivacyAccepted();
                            callback.onAgree();
                        }
                    } else {
                        showPrivacyDialog(activity, callback);
                    }
                }
            }, false);
        }
    }

    public int getPrivacyDialogStyle2() {
        if (AdSdkManager.getSceneAdParams() != null) {
            return AdSdkManager.getSceneAdParams().getPrivacyDialogStyle();
        } else {
            return 0;
        }
    }

    public boolean isNatureAllowed(PrejudgeNatureBean prejudgeNatureBean) {
        if (privacyAccepted) {
            return false;
        }

        if (isPrivacyRequired()) {
            return prejudgeNatureBean.isNature();
        } else {
            return true;
        }
    }

    public boolean isPrivacyRequired() {
        SceneAdParams sceneAdParams = AdSdkManager.getSceneAdParams();
        if (sceneAdParams != null) {

            if (sceneAdParams.getPrivacyActivityChannel() != null && !TextUtils.isEmpty(prejudgeManager.getActivityChannel())) {
                for (String activityChannel : sceneAdParams.getPrivacyActivityChannel()) {
                    if (prejudgeManager.getActivityChannel().equals(activityChannel)) {
                        return false;
                    }
                }
            }
            return sceneAdParams.getPrivacyMode() == 0;
        } else {
            return true;
        }
    }

    public String getSessionId() {
        sessionId = sharedPrefs.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = SceneUtil.newSessionId();
            sharedPrefs.putString(StringDecoder.decode(""), sessionId);
        }
        return sessionId;
    }

    private void markPrivacyAccepted() {
        this.privacyAccepted = true;
        sharedPrefs.putBoolean(StringDecoder.decode(""), true);
    }

    private void showPrivacyDialog(final Activity activity, PrivacyCallback callback) {
        com.xm.ark.deviceActivate.operation.DeviceActivateManager.getInstance()
                .whenReady(new ActivateCallback() {
                    @Override
                    public void onResult(boolean activated) {
                        if (activated) {
                            com.xm.ark.deviceActivate.operation.DeviceActivateManager.getInstance()
                                    .storePendingDialog(activity, callback);
                            return;
                        }

                        PrivacyAgreementDialog privacyAgreementDialog = new PrivacyAgreementDialog(activity);
                        callback.onStep(0);
                        privacyAgreementDialog.showDialog(new Runnable() {
                            @Override
                            public void run() {
                                markPrivacyAccepted();
                                updateAgreed(false, true);
                                callback.onStep(1);
                                callback.onAgree();
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                callback.onStep(2);
                            }
                        });
                    }

                    @Override
                    public void onDone() {
                    }
                });
    }

    static void exitApp(DeviceActivateManager owner, Activity activity) {
        owner.sharedPrefs.putBoolean(StringDecoder.decode(""), false);
        owner.sharedPrefs.putString(StringDecoder.decode(""), null);

        LogoutHintActivity.prepareLogoutHint();

        com.xm.ark.deviceActivate.operation.DeviceActivateManager manager =
                com.xm.ark.deviceActivate.operation.DeviceActivateManager.getInstance();
        manager.setFlowStarted(false);
        manager.finishFlow(false);
        ActivityUtils.finishAllActivities();
        ThreadUtils.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 100L);
    }

}
