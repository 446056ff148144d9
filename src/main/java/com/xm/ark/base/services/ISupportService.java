package com.xm.ark.base.services;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.IModuleService;

import org.json.JSONObject;

public interface ISupportService extends IModuleService {
    void LaunchGeneralDialog(Context context, int type, String coins, SceneAdPath path);

    void launchAgreementPage(Context activity);

    void launchPolicyPage(Context activity);

    void launchWithdrawActivity(Context context);

    boolean needShowPlayEndDialog(AdModuleExcitationBean bean);

    void openAddCoinDialog(Context context, JSONObject jsonObject);

    void openJddDialog(Context context, int bussinessType, long from, SceneAdPath path);

    void openSignFuliActivity(Context context, Intent intent);

    void recordLastAutoShowRewardDialogTime(String nowTimeStr);

    void showGeneralWinningDialog(String coins, SceneAdPath path);

    void showGeneralWinningDialog2(GeneralWinningDialogBean bean, SceneAdPath path);

    void showQzxSignInDialog(QzxSignInDialogBean data, SceneAdPath path);

    void showSignInDialog(String data, SceneAdPath path);

    void showZjtxNewUserDialog(String data);

    void showGeneralWinningDialog(GeneralWinningDialogBean data, SceneAdPath path);

    void showSignInDialog(SignInDialogBean data, SceneAdPath path);
}
