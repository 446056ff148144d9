/*
 * Runs the Alipay authorization login for the SDK and reports the outcome to an IAliCallback.
 * callAliLoginAuthorize answers at once with the stored Alipay user id when the user service
 * reports a binding. Otherwise getAiLoginSign asks the server for a sign, decompresses it and
 * hands it to aliLogin, which runs the Alipay AuthTask on a background thread. On success it binds
 * the returned ids through AliLoginNetController before saving the user id and calling back. Each
 * step records tracking events, and init must run before any login because it creates the net
 * controller.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alipay.sdk.app.AuthTask;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.support.commonsdk.aliapi.util.CompressorUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AliLoginService extends BaseModuleService implements IAliLoginService {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Created in init and null until then, so starting a login before init fails when the
     * controller is used.
     */
    private AliLoginNetController aliLoginNetController;
    /**
     * Wall-clock time of the last sign request in milliseconds; 0 means no request has been made
     * yet.
     */
    private long aiLoginTime;

    /**
     * 请求阿里登录登录信息
     */
    private void getAiLoginSign(Activity activity, IAliCallback aliCallback) {
        //防止二次弹窗
        if (aiLoginTime != 0 && System.currentTimeMillis() - aiLoginTime < 1000) {
            StringDecoder.decode("");
            if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The time is recorded before the request goes out, so the 1000 ms window counts from the
        // previous request's start, not its answer. For example, calls at 5000 ms and 5600 ms send
        // one request, and the second call's callback is never invoked.
        aiLoginTime = System.currentTimeMillis();
        aliLoginNetController.getAiLoginSign(response -> {
                    try {
                        // A null response or one without the sign field counts as a sign failure.
                        // A present field is decompressed by CompressorUtils and used as the
                        // Alipay authInfo.
                        if (response != null && response.has(StringDecoder.decode(""))) {
                            String sign = CompressorUtils.decompress(response.getString(StringDecoder.decode("")));
                            aliLogin(activity, sign, aliCallback);
                        } else {
                            loginSignFailure(StringDecoder.decode(""), aliCallback);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loginSignFailure(StringDecoder.decode(""), aliCallback);
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }
                , error -> {
                    // Volley network or server errors end the flow the same way as a missing sign.
                    loginSignFailure(StringDecoder.decode(""), aliCallback);
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                });
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 阿里授权登录
     */
    private void aliLogin(Activity activity, String authInfo, IAliCallback aliCallback) {
        // AuthTask.authV2 blocks until the Alipay flow finishes, so the whole login runs in this
        // runnable on a CommonCachedExecutors thread. Callbacks raised by the auth step itself
        // therefore run on that thread, not the caller's.
        Runnable runnable = () -> {
            try {
                //尝试去反射一个类，如果报类不存在异常，直接提示没有阿里sdk
                Class.forName(StringDecoder.decode(""));
                // Both branches log event 1 and differ only in the message about whether the
                // Alipay app is installed, so the login continues either way.
                if (AppUtils.isInstallAlipay(activity.getApplicationContext())) {
                    aliLoginTrack(1, StringDecoder.decode(""), null, null);
                } else {
                    aliLoginTrack(1, StringDecoder.decode(""), null, null);
                }

                AuthTask authTask = new AuthTask(activity);
                Map<String, String> resultMap = authTask.authV2(authInfo, true);
                AuthResult result = new AuthResult(resultMap, true);
                String resultStatus = result.getResultStatus();
                StringDecoder.decode("");
                // Success is a single expected status code; any other status goes to the else
                // branch.
                if (StringDecoder.decode("").equals(resultStatus)) {
                    String openId = result.getAlipayOpenId();
                    String userId = result.getUserId();
                    aliLoginTrack(2, StringDecoder.decode(""), userId, openId);
                    // Success is reported only after the server accepts the binding, and the user
                    // id is saved through IUserService before the callback fires.
                    aliLoginNetController.bindAli(openId, userId, response -> {
                        ModuleService.getService(IUserService.class).saveAliInfoToAccount(userId);
                        AliLoginResult aliLoginResult = new AliLoginResult();
                        aliLoginResult.setAliUserId(userId);
                        aliCallback.onLoginSuccessful(aliLoginResult);

                        bindingAliUserIdTrack(true, StringDecoder.decode(""), userId, openId);

                        for (int i = 0; i < 10; i++) {
                        }
                    }, error -> {
                        // A bind error reaches the caller with the Volley error's text appended,
                        // and is tracked as a failed binding with both ids.
                        String errMsg = StringDecoder.decode("") + error.toString();
                        aliCallback.onLoginFailure(errMsg);
                        bindingAliUserIdTrack(false, errMsg, userId, openId);

                        if (0x4000000L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    });
                } else {
                    // 授权失败
                    String errorStr = String.format(StringDecoder.decode(""),
                            resultStatus, result.getMemo());
                    // Two messages are built: the callback gets only the status code, while the
                    // tracked event also carries the memo from AuthResult.
                    String errorMsg = StringDecoder.decode("") + resultStatus;
                    aliCallback.onLoginFailure(errorMsg);

                    aliLoginTrack(3, errorStr, null, null);
                }
            } catch (ClassNotFoundException e) {
                // Reached when the probed class is missing, before any AuthTask is created; the
                // caller gets a failure and event 3 is tracked.
                String errorMsg = StringDecoder.decode("");
                aliCallback.onLoginFailure(errorMsg);

                aliLoginTrack(3, errorMsg, null, null);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        };
        CommonCachedExecutors.runInThread(runnable);
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Common exit for sign failures: the caller is told first, then event 3 is tracked with the
     * same message.
     */
    private void loginSignFailure(String message, IAliCallback aliCallback) {
        aliCallback.onLoginFailure(message);
        aliLoginTrack(3, message, null, null);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Tracks one binding outcome. Null or empty ids are left out of the payload, so the early
     * return in callAliLoginAuthorize, which passes a null open id, records only the user id.
     */
    private void bindingAliUserIdTrack(boolean isSuccess, String msg, String aliUserId, String aliOpenId) {
        JSONObject ext = new JSONObject();
        try {
            ext.put(StringDecoder.decode(""), isSuccess);
            ext.put(StringDecoder.decode(""), msg);
            if (!TextUtils.isEmpty(aliUserId)) {
                ext.put(StringDecoder.decode(""), aliUserId);
            }
            if (!TextUtils.isEmpty(aliOpenId)) {
                ext.put(StringDecoder.decode(""), aliOpenId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkManager.trackEvent(StringDecoder.decode(""), ext);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Event codes used in this class: 1 when authorization starts, 2 when it succeeds, and 3 on
     * any failure, whether the sign, the class probe or the authorization fails.
     */
    private void aliLoginTrack(int event, String message, String aliUserId, String aliOpenId) {
        JSONObject ext = new JSONObject();
        try {
            ext.put(StringDecoder.decode(""), event);
            ext.put(StringDecoder.decode(""), message);
            ext.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(aliUserId)) {
                ext.put(StringDecoder.decode(""), aliUserId);
            }
            if (!TextUtils.isEmpty(aliOpenId)) {
                ext.put(StringDecoder.decode(""), aliOpenId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkManager.trackEvent(StringDecoder.decode(""), ext);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void callAliLoginAuthorize(Activity activity, IAliCallback alicallback) {
        IUserService userService = ModuleService.getService(IUserService.class);
        // An already bound user is answered at once with the stored id and a success binding
        // event. No network request, Alipay call or debounce check happens on this path.
        if (userService.hasBindAliInfo()) {
            bindingAliUserIdTrack(true, StringDecoder.decode(""), userService.getWxUserInfo().getAliUserId(), null);
            AliLoginResult aliLoginResult = new AliLoginResult();
            aliLoginResult.setAliUserId(userService.getWxUserInfo().getAliUserId());
            alicallback.onLoginSuccessful(aliLoginResult);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        getAiLoginSign(activity, alicallback);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void init(Application application) {
        super.init(application);
        // Runs after super.init, so the controller is built with the base class's mApplication.
        aliLoginNetController = new AliLoginNetController(mApplication);
    }
}
