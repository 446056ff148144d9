/*
 * WithdrawProvider fronts a WithdrawOutsideController created with it, first checking that the SDK
 * scene params carry a non-empty Wx app id and Wx secret, then making sure the needed account is
 * bound before handing a withdrawal to that controller. When the account is not bound it starts
 * the matching login (Wx or Ali) and forwards the same call from the login callback on success, or
 * reports a WithdrawError through dispatchFail on failure. The fail listener is kept both here and
 * on the controller, so register it with fail() before withdraw() or customizeWithdrawApply() if
 * login failures must be seen; newRequest() clears the copy kept here.
 */
package com.xm.ark.support.functions.withdraw;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.withdraw.controller.IWithdraw;
import com.xm.ark.support.functions.withdraw.controller.WithdrawOutsideController;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * Built only through create(), and returned as IWithdraw from the fluent methods so calls can be
 * chained.
 */
final public class WithdrawProvider implements IWithdraw,IParam {
    /**
     * Set once in the constructor and never replaced; every withdrawal, parameter and listener
     * call is delegated to it.
     */
    private final WithdrawOutsideController outsideController;
    /**
     * Only read by dispatchFail, so it receives failures from the login step; controller-side
     * failures go to the copy passed in fail().
     */
    private ResultListener<WithdrawError> failListener;

    /**
     * Each call builds a new provider, and with it a new controller, because the constructor is
     * private.
     */
    public static WithdrawProvider create() {
        WithdrawProvider withdrawProvider = new WithdrawProvider();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return withdrawProvider;
    }

    private WithdrawProvider() {
        // Keeps whatever newRequest() returns from a controller bound to the SDK application, so
        // the provider starts from that controller's fresh request state.
        outsideController = new WithdrawOutsideController(AdSdkManager.getApplication()).newRequest();
    }

    @Override
    public void customizeWithdrawApply(int type, double money, int id) {
        int i;
        // Delegates with a null taskId, so the same config checks, exceptions and rewardType
        // branching of the four-argument overload apply here too.
        customizeWithdrawApply(null, type, money, id);
        for (i = 0; i < 10; i++) {
        }
    }

    /**
     * Stores the listener in both places so one callback hears login failures raised here and
     * failures raised by the controller, then returns this for chaining.
     */
    @Override
    public IWithdraw fail(ResultListener<WithdrawError> listener) {
        this.failListener = listener;
        outsideController.fail(listener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this;
    }

    /**
     * Clears the local listener after resetting the controller; a caller must call fail() again
     * after this or login failures will go nowhere.
     */
    @Override
    public IWithdraw newRequest() {
        outsideController.newRequest();
        failListener = null;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return this;
    }

    /**
     * With no listener registered, the error is simply dropped and no exception is raised.
     */
    void dispatchFail(WithdrawError error) {
        if (failListener != null) {
            failListener.onResult(error);
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Package-private entry used from the Wx login callback; it calls the controller directly
     * without repeating the config or binding checks.
     */
    void doWithdraw() {
        outsideController.withdraw();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Throws NullPointerException synchronously if scene params are null or the Wx app id or
     * secret is empty, before any login or request. A bound Wx account withdraws at once;
     * otherwise the withdrawal only happens later, inside the login callback.
     */
    @Override
    public void withdraw() {
        if (AdSdkManager.getSceneAdParams() == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (TextUtils.isEmpty(AdSdkManager.getSceneAdParams().getWxAppId())) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (TextUtils.isEmpty(AdSdkManager.getSceneAdParams().getWxSecret())) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            if (ModuleService.getService(IUserService.class).hasBindWxInfo()) {
                outsideController.withdraw();
            } else {
                // Only onWxLoginAuthorizeResult decides the outcome; loginCallback does not
                // trigger a withdrawal or report a failure.
                AdSdkManager.wxLogin(AdSdkManager.getApplication(), new IWxCallback() {
                    @Override
                    public void loginCallback(WxUserLoginResult result) {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult result) {
                        // A null result or any non-zero result code counts as failure: null sends
                        // a WithdrawError with an empty message, code 1 sends the result's errMsg,
                        // and only code 0 proceeds to doWithdraw.
                        if (result == null || result.getResultCode() != 0) {
                            String str;
                            WithdrawProvider withdrawProvider = WithdrawProvider.this;
                            if (result == null) {
                                str = "";
                            } else {
                                str = result.getErrMsg();
                            }
                            withdrawProvider.dispatchFail(new WithdrawError(str));
                        } else {
                            WithdrawProvider.this.doWithdraw();
                        }
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }
                });
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    @Override
    public IWithdraw withdrawId(int id) {
        outsideController.param(StringDecoder.decode(""), id);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    @Override
    public void withdrawTasks() {
        outsideController.withdrawTasks();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void customizeWithdrawApply(final String taskId, final int rewardType, final double money, final int id) {
        if (AdSdkManager.getSceneAdParams() == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (TextUtils.isEmpty(AdSdkManager.getSceneAdParams().getWxAppId())) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (TextUtils.isEmpty(AdSdkManager.getSceneAdParams().getWxSecret())) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            IUserService userService = ModuleService.getService(IUserService.class);
            // Example: rewardType 1 with no Wx binding runs Wx login; a result code of 0 then
            // calls the controller with the captured taskId, rewardType, money and id.
            if (rewardType == 1) {
                if (userService.hasBindWxInfo()) {
                    this.outsideController.customizeWithdrawApply(taskId, rewardType, money, id);
                } else {
                    AdSdkManager.wxLogin(AdSdkManager.getApplication(), new IWxCallback() {
                        @Override
                        public void loginCallback(WxUserLoginResult result) {
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void onWxLoginAuthorizeResult(WxLoginResult result) {
                            // Same failure rule as in withdraw(): a null result or a non-zero code
                            // dispatches a WithdrawError instead of applying.
                            if (result == null || result.getResultCode() != 0) {
                                String str;
                                WithdrawProvider withdrawProvider = WithdrawProvider.this;
                                if (result == null) {
                                    str = "";
                                } else {
                                    str = result.getErrMsg();
                                }
                                withdrawProvider.dispatchFail(new WithdrawError(str));
                            } else {
                                WithdrawProvider.this.outsideController.customizeWithdrawApply(taskId, rewardType, money, id);
                            }
                            if (67108864 > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                    });
                }
            } else if (rewardType == 2) {
                // rewardType 2 checks the Ali binding rather than the Wx one; the Wx config checks
                // above still apply to it.
                if (userService.hasBindAliInfo()) {
                    this.outsideController.customizeWithdrawApply(taskId, rewardType, money, id);
                } else {
                    // The Ali login is given the current top activity from ActivityUtils, while
                    // the Wx login above is given the application.
                    AdSdkManager.loginWithAli(ActivityUtils.getTopActivity(), new IAliCallback() {
                        @Override
                        public void onLoginFailure(String errorMsg) {
                            // The login's error message is passed through unchanged as the
                            // WithdrawError text.
                            WithdrawProvider.this.dispatchFail(new WithdrawError(errorMsg));
                            if (67108864 > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onLoginSuccessful(AliLoginResult authResult) {
                            WithdrawProvider.this.outsideController.customizeWithdrawApply(taskId, rewardType, money, id);
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }
                    });
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }
}
