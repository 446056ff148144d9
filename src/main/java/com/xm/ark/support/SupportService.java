/*
 * Implements the support-module service by turning each request into an Android activity launch or
 * a call into another component. Many methods build an Intent for a dialog or page activity,
 * attach the caller's data and the SceneAdPath under keys from StringDecoder, and add
 * FLAG_ACTIVITY_NEW_TASK. They then start it either through AppUtils.startActivitySafely or
 * directly on the application context from AdSdkManager. Two methods first parse a JSON string and
 * take the extra, or the choice of dialog, from its fields, and two others only forward to the
 * ExtraRewardController instance. The class keeps no fields of its own, so its methods can be
 * called in any order.
 */
package com.xm.ark.support;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.extra_reward.controller.ExtraRewardController;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;
import com.xm.ark.support.functions.qzxSignInDialog.QzxSignInDialog;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;
import com.xm.ark.support.functions.zjtxNewUserDialog.ZjtxNewUserDialog;
import com.xm.ark.support.functions.zjtxSignInDialog.ZjtxSignInDialog;
import com.xm.ark.support.views.others.AddCoinDialog;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class SupportService extends BaseModuleService implements ISupportService {
    /**
     * Shared launcher for activities that need no extra setup. A null intent is replaced by an
     * empty one, so callers may pass null; otherwise the caller's extras are kept and only the
     * target class and flags are overwritten. setFlags replaces any flags the caller set, leaving
     * only FLAG_ACTIVITY_NEW_TASK, which Android requires when context is not an Activity.
     */
    private void startActivityCommon(Context context, Class<?> cls, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void LaunchGeneralDialog(Context context, int type, String coins, SceneAdPath path) {
        Intent intent = new Intent();
        if (type == 2) {
            intent.setClass(context, GeneralWinningDialog2.class);
        } else {
            intent.setClass(context, GeneralWinningDialog.class);
        }
        intent.putExtra(StringDecoder.decode(""), coins);
        intent.putExtra(StringDecoder.decode(""), path);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void launchAgreementPage(Context activity) {
        // The page launch is left entirely to FunctionEntrance, with the context passed on
        // unchanged.
        FunctionEntrance.launchAgreementPage(activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void launchPolicyPage(Context activity) {
        // Same forwarding as launchAgreementPage, to the policy page entry of FunctionEntrance.
        FunctionEntrance.launchPolicyPage(activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void launchWithdrawActivity(Context context) {
        // Passes null, so startActivityCommon builds a fresh intent that carries no extras.
        startActivityCommon(context, WithdrawActivity.class, null);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean needShowPlayEndDialog(AdModuleExcitationBean bean) {
        // Delegates to the ExtraRewardController instance obtained for the SDK's application and
        // returns its answer unchanged.
        boolean isShowPlayEndDia = ExtraRewardController.getIns(AdSdkManager.getApplication()).needShowPlayEndDialog(bean);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isShowPlayEndDia;
    }

    @Override
    public void openAddCoinDialog(Context context, JSONObject jsonObject) {
        // jsonObject is handed to AddCoinDialog.open without being read or checked here.
        AddCoinDialog.open(context, jsonObject);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void openJddDialog(Context context, int bussinessType, long from, SceneAdPath path) {
        // bussinessType, from and path are forwarded to JddFirstDialog.open as given, with no
        // checks in this class.
        JddFirstDialog.open(context, bussinessType, from, path);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void openSignFuliActivity(Context context, Intent intent) {
        // The caller's intent, which may be null, keeps its extras; its class becomes
        // SceneSdkSignFuliActivity and its flags are reset to FLAG_ACTIVITY_NEW_TASK only.
        startActivityCommon(context, SceneSdkSignFuliActivity.class, intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void recordLastAutoShowRewardDialogTime(String nowTimeStr) {
        // Forwards nowTimeStr through the same getIns call that needShowPlayEndDialog uses.
        ExtraRewardController.getIns(AdSdkManager.getApplication()).recordLastAutoShowRewardDialogTime(nowTimeStr);
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showGeneralWinningDialog(String coins, @NonNull SceneAdPath path) {
        // coins must be a JSON object string. If it is malformed, the JSONException is caught and
        // only printed, so no dialog opens and the caller is not told.
        try {
            JSONObject jsonObject = new JSONObject(coins);
            // optString yields an empty string when the field is absent, so a valid but incomplete
            // object still opens the dialog with an empty coin value.
            String coin = jsonObject.optString(StringDecoder.decode(""));
            Intent intent = new Intent(AdSdkManager.getApplication(), GeneralWinningDialog.class);
            intent.putExtra(StringDecoder.decode(""), coin);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), path);
            // Starts directly on the application context rather than through
            // AppUtils.startActivitySafely, which is why FLAG_ACTIVITY_NEW_TASK must be set above.
            AdSdkManager.getApplication().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void showGeneralWinningDialog2(GeneralWinningDialogBean bean, @NonNull SceneAdPath path) {
        Intent intent = new Intent(AdSdkManager.getApplication(), GeneralWinningDialog2.class);
        // The bean itself is the extra, so the putExtra overload chosen requires
        // GeneralWinningDialogBean to be Parcelable or Serializable.
        intent.putExtra(StringDecoder.decode(""), bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), path);
        AdSdkManager.getApplication().startActivity(intent);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void showQzxSignInDialog(QzxSignInDialogBean data, SceneAdPath path) {
        // Same launch pattern as the other bean-based dialogs, targeting QzxSignInDialog.
        Intent intent = new Intent(AdSdkManager.getApplication(), QzxSignInDialog.class);
        intent.putExtra(StringDecoder.decode(""), data);
        intent.putExtra(StringDecoder.decode(""), path);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkManager.getApplication().startActivity(intent);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void showSignInDialog(String data, SceneAdPath path) {
        try {
            JSONObject object = new JSONObject(data);
            String coin = object.optString(StringDecoder.decode(""));
            // optInt returns 0 when the field is missing or not numeric. Only an explicit 1
            // selects ZjtxSignInDialog; 0, 2 or an absent field all open SignInDialog, and both
            // branches pass the same coin and path extras.
            int related = object.optInt(StringDecoder.decode(""));
            if (related == 1) {
                Intent intent = new Intent(AdSdkManager.getApplication(), ZjtxSignInDialog.class);
                intent.putExtra(StringDecoder.decode(""), coin);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(""), path);
                AdSdkManager.getApplication().startActivity(intent);
            } else {
                Intent intent = new Intent(AdSdkManager.getApplication(), SignInDialog.class);
                intent.putExtra(StringDecoder.decode(""), coin);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(""), path);
                AdSdkManager.getApplication().startActivity(intent);
            }
        } catch (JSONException e) {
            // Malformed data ends here with only a printed stack trace, and neither dialog is
            // shown.
            e.printStackTrace();
        }
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showZjtxNewUserDialog(String data) {
        Intent intent = new Intent();
        // data is passed as an unparsed string extra. Unlike the other show methods, this one
        // launches through AppUtils.startActivitySafely.
        intent.setClass(AdSdkManager.getApplication(), ZjtxNewUserDialog.class);
        intent.putExtra(StringDecoder.decode(""), data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(AdSdkManager.getApplication(), intent);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void showGeneralWinningDialog(GeneralWinningDialogBean data, @NonNull SceneAdPath path) {
        // Bean overload of the string version: the bean replaces the parsed coin value, and with
        // no JSON parsing there is no exception path.
        Intent intent = new Intent(AdSdkManager.getApplication(), GeneralWinningDialog.class);
        intent.putExtra(StringDecoder.decode(""), data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), path);
        AdSdkManager.getApplication().startActivity(intent);
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showSignInDialog(SignInDialogBean data, SceneAdPath path) {
        // Bean overload of showSignInDialog. It always opens SignInDialog, never the Zjtx variant,
        // since there is no flag to check.
        Intent intent = new Intent(AdSdkManager.getApplication(), SignInDialog.class);
        intent.putExtra(StringDecoder.decode(""), data);
        intent.putExtra(StringDecoder.decode(""), path);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkManager.getApplication().startActivity(intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
