/*
 * Connects the app to the WeChat Open SDK for login authorization and payment.
 * callWxLoginAuthorize files the caller's callback in one of two lists by origin code. It then
 * either answers at once, from the stored bound account or with a failure when the app is missing,
 * or sends an auth request. Login results pass through notifyResult or notifyOnResp, which hand
 * them to whatever mSelector.select returns for the origin code. pay keeps a single pending
 * IWXPayCallBack that notifyOnResp consumes and clears when a pay-type response arrives.
 * setWebWxLoginCallback swaps the target of the proxy that mSelector also holds.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WeChatService extends BaseModuleService implements IWeChatService {

    /**
     * Receives callbacks from login requests whose origin code is anything but 1; the same list
     * instance is given to mSelector, so additions here reach it without re-wiring.
     */
    private final List<IWxCallback> mWebCallback = new ArrayList<>();
    /**
     * Receives callbacks from login requests with origin code 1; also shared by reference with
     * mSelector.
     */
    private final List<IWxCallback> mLoginCallbackList = new ArrayList<>();

    /**
     * One proxy instance for the service's lifetime; setWebWxLoginCallback only changes its
     * target, so the selector built below never needs rebuilding.
     */
    private WebApplicationCallbackProxy mWebApplicationCallbackProxy = new WebApplicationCallbackProxy();
    /**
     * Declared after the three fields it captures because field initializers run in textual order;
     * placed earlier, it would receive nulls.
     */
    private final CallbackSelector mSelector = new CallbackSelector(mWebCallback, mLoginCallbackList, mWebApplicationCallbackProxy);
    /**
     * Only one payment can be pending at a time: a second pay call overwrites this before the
     * first result arrives, and notifyOnResp resets it to null once it has delivered a result.
     */
    private IWXPayCallBack mIWXPayCallback;

    /**
     * 将已经登录的信息通知出去
     */
    private void notifySuccess(int tempFrom, WxUserLoginResult userLoginResult) {
        // Builds a success result with code 0 from the saved bound-account record, copying sex,
        // avatar, nickname, access token, union id and open id, and sets hasBindBefore to true.
        WxLoginResult wxLoginResult = new WxLoginResult();
        wxLoginResult.setResultCode(0);

        WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
        userInfo.setSex(userLoginResult.getSex());
        userInfo.setIconUrl(userLoginResult.getHeadImgUrl());
        userInfo.setNickName(userLoginResult.getWeixinName());
        wxLoginResult.setUserInfo(userInfo);
        wxLoginResult.setAccessToken(userLoginResult.getAccessToken());
        wxLoginResult.setUnionId(userLoginResult.getWeixinUnionId());
        wxLoginResult.setOpenId(userLoginResult.getWeixinOpenId());
        wxLoginResult.setHasBindBefore(true);
        StringDecoder.decode("");
        // Delivered through notifyResult so that saved-account answers are routed the same way as
        // fresh authorization results.
        notifyResult(tempFrom, wxLoginResult);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void callWxLoginAuthorize(final Context context, final int from, IWxCallback IWxCallback) {
        // Origin code 1 goes to the login list, and any other value, for example 0 or 2, goes to
        // the web list. Registration happens before every early return, so the callback is already
        // in place when an immediate answer is sent below.
        if (from == 1) {
            mLoginCallbackList.add(IWxCallback);
        } else {
            mWebCallback.add(IWxCallback);
        }

        // A bound flag combined with a null stored record does not return early; it falls through
        // to the install check and a fresh authorization request.
        IUserService userService = ModuleService.getService(IUserService.class);
        boolean hasBindWxInfo = userService.hasBindWxInfo();
        int i = 0;
        // 已绑定过微信时直接返回保存的登录信息
        if (hasBindWxInfo) {
            WxUserLoginResult userLoginResult = userService.getWxUserInfo();
            if (userLoginResult != null) {
                notifySuccess(from, userLoginResult);
                for (; i < 10; i++) {}
                return;
            }
        }

        // If this package is not installed, a result with code -1 is sent to the same origin and
        // no request is made.
        if (!AppUtils.isAppInstall(context, StringDecoder.decode(""))) {
            WxLoginResult wxLoginResult = new WxLoginResult();
            wxLoginResult.setResultCode(-1);
            wxLoginResult.setErrMsg(StringDecoder.decode(""));
            wxLoginResult.getErrMsg();
            notifyResult(from, wxLoginResult);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // The app id comes from the ad SDK's scene params, unlike pay, which takes it from the
        // payment JSON.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkManager.getSceneAdParams().getWxAppId(), true);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = StringDecoder.decode("");
        // The outcome is not returned here, and on this path the method ends without notifying any
        // callback.
        api.sendReq(req);
        // The origin code is stored in WXEntryActivity's static field only after the request has
        // been sent.
        WXEntryActivity.tempFrom = from;
        for (; i < 10; i++) {}
    }

    @Override
    public void notifyOnResp(int tempFrom, BaseResp baseResp) {
        // A pay response is handled here only while a pay callback is pending; with none pending,
        // it falls to the else branch and goes to the selector like a login response.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX &&
                mIWXPayCallback != null) {
            // Mapping: ERR_OK gives 0, user cancel gives 1, communication error gives 2, and any
            // other code stays 3, carrying errStr when it is non-empty.
            int resultCode = 3;
            String errorMsg = StringDecoder.decode("");
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK: {
                    resultCode = 0;
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    errorMsg = StringDecoder.decode("");
                    resultCode = 1;
                    break;
                }
                case BaseResp.ErrCode.ERR_COMM: {
                    errorMsg = StringDecoder.decode("");
                    resultCode = 2;
                    break;
                }
                default: {
                    if (TextUtils.isEmpty(baseResp.errStr)) {
                        errorMsg = StringDecoder.decode("");
                    } else {
                        errorMsg = baseResp.errStr;
                    }
                    break;
                }
            }
            if (resultCode == 0) {
                mIWXPayCallback.paySuccess();
            } else {
                mIWXPayCallback.payFail(resultCode, errorMsg);
            }
            // Cleared after delivery, so a duplicate or late pay response finds no callback and
            // takes the else branch.
            mIWXPayCallback = null;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        } else {
            // The receiver is chosen by origin code, and the returned object is used without a
            // null check.
            mSelector.select(tempFrom).onResp(baseResp);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    @Override
    public void notifyResult(int tempFrom, WxLoginResult wxLoginResult) {
        // A null result is replaced with a code -1 failure so the receiver never gets null.
        if (wxLoginResult == null) {
            wxLoginResult = new WxLoginResult();
            wxLoginResult.setResultCode(-1);
            wxLoginResult.setErrMsg(StringDecoder.decode(""));
        }
        mSelector.select(tempFrom).onWxLoginAuthorizeResult(wxLoginResult);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void pay(Context context, String payDataJson, IWXPayCallBack payCallBack) {
        // The payment JSON is parsed with fastjson before the install check; its fields supply the
        // API app id and every PayReq field.
        AppWXPayBean wxPayBean = JSON.parseObject(payDataJson, AppWXPayBean.class);
        boolean installedWx = AppUtils.isAppInstall(context, StringDecoder.decode(""));
        int i = 0;
        // If the app is missing, code 2 is reported and the method returns without storing the
        // callback.
        if (!installedWx) {
            payCallBack.payFail(2, StringDecoder.decode(""));
            for (; i < 10; i++) {}
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);
        // getWXAppSupportAPI reports the API level of the installed app; a level below the
        // threshold also fails with code 2.
        int wxSdkVersion = api.getWXAppSupportAPI();
        // 微信支付所需的最低 SDK 版本
        if (wxSdkVersion < 570425345) {
            payCallBack.payFail(2, StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Stored only after both checks pass and before sendReq, so a response arriving for this
        // request can find it.
        mIWXPayCallback = payCallBack;
        PayReq payRequest = new PayReq();
        payRequest.appId = wxPayBean.appid;
        payRequest.partnerId = wxPayBean.partnerId;
        payRequest.prepayId = wxPayBean.prepayId;
        payRequest.packageValue = wxPayBean.replacePackage;
        payRequest.nonceStr = wxPayBean.nonceStr;
        payRequest.timeStamp = wxPayBean.timestamp;
        payRequest.sign = wxPayBean.sign;
        boolean payResult = api.sendReq(payRequest);
        // If sendReq returns false, code 3 is reported at once and the pending callback is
        // cleared, so notifyOnResp cannot report the same payment again.
        if (!payResult) {
            mIWXPayCallback.payFail(3, StringDecoder.decode(""));
            mIWXPayCallback = null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setWebWxLoginCallback(IWxCallback callback) {
        // Passing null detaches the web receiver, because the proxy skips forwarding while its
        // target is null.
        mWebApplicationCallbackProxy.setIWxCallback(callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Normalizes an origin code to 1 or 2: 1 stays 1, and every other value, for example 0 or 5,
     * becomes 2.
     */
    public static int toFrom(int from) {
        int result = 1;
        if (from != 1) {
            result = 2;
        }
        for (int i = 0; i < 10; i++) {}
        return result;
    }

}
