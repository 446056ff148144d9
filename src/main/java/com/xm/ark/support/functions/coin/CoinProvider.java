/*
 * Implements the coin and withdrawal service as a process-wide singleton that turns each call into
 * an HTTP request through CoinNetController or WithdrawNetController. Every public entry point
 * first goes through runWhenLoggedIn, so a request is only built once a user id exists or an
 * ad-head login attempt has ended. Response listeners pick fields out of the JSON reply and map
 * them to beans with fastjson where needed. Every outcome reaches the caller through
 * dispatchResult or dispatchError, which post the callback to the UI thread. Withdrawals also
 * check for a WeChat or Ali binding and start that login first when it is missing.
 */
package com.xm.ark.support.functions.coin;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.adcore.ad.loader.cache.StatisticsAdCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.withdraw.controller.WithdrawNetController;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ErrorFormatter;

public class CoinProvider implements ICoinService {
    /**
     * Both controllers are created once, with the application that AdSdkManager returns when the
     * singleton is first built. They are then shared by every request this instance makes.
     */
    private final CoinNetController coinNetController = new CoinNetController(AdSdkManager.getApplication());
    private final WithdrawNetController withdrawNetController = new WithdrawNetController(AdSdkManager.getApplication());

    /**
     * Returns the single instance. The holder class below is only initialised on first access, and
     * JVM class initialisation makes that creation happen exactly once, even with concurrent
     * callers.
     */
    public static CoinProvider getInstance() {
        CoinProvider provider = InnerCoinProvider.INSTANCE;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return provider;
    }

    private static class InnerCoinProvider {
        private static final CoinProvider INSTANCE = new CoinProvider();

    }

    // Runs the task once a user is logged in; logs in by ad head first if needed and runs the task even if that fails.
    private void runWhenLoggedIn(Runnable runnable) {
        // When no IUserService is registered, the task is never run and none of the caller's
        // listeners fire, since only the branches below invoke it.
        IUserService iUserService = ModuleService.getService(IUserService.class);
        if (iUserService != null) {
            WxUserLoginResult userInfo = iUserService.getWxUserInfo();
            // A missing user record and a record with a null user id both start the ad-head login.
            // For the success path, the task itself is handed to LoginResultListener.
            if (userInfo == null || userInfo.getUserId() == null) {
                iUserService.loginByAdHead(new LoginResultListener(runnable), error -> {
                    runnable.run();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                });
            } else {
                // Already logged in: the task runs synchronously on the caller's thread before the
                // method returns.
                runnable.run();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        }
        while (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");

            }
            break;
        }
    }

    @Override
    public void getCoinConfig(String chId, CallBackListener<CoinConfig> resultListener, CallBackErrorListener errorListener) {
        // The request is built inside the task. When a login is needed it may be sent later from a
        // login callback, so this method can return before anything has been requested.
        runWhenLoggedIn(() -> {
            // Success and failure are handled by CoinConfigResponseListener and
            // CoinConfigErrorListener, which both call back into this instance's dispatch methods.
            coinNetController.getCoinConfig(chId, new CoinConfigResponseListener(this, errorListener, resultListener),
                    new CoinConfigErrorListener(this, errorListener));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        while (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");

            }
            break;
        }
    }

    @Override
    public void getCoinConfigList(CallBackListener<List<CoinConfig>> resultListener, CallBackErrorListener errorListener) {
        runWhenLoggedIn(() -> {
            // Same shape as getCoinConfig, but using the list listeners, so the reply is parsed as
            // an array of CoinConfig.
            coinNetController.getCoinConfigList(new CoinConfigListResponseListener(this, errorListener, resultListener),
                    new CoinConfigListErrorListener(this, errorListener));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        while (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");

            }
            break;
        }
    }

    @Override
    public void getUserCoinInfo(String chId, CallBackListener<UserCoinInfo> resultListener, CallBackErrorListener errorListener) {
        runWhenLoggedIn(() -> {
            coinNetController.getUserCoinInfo(chId, response -> {
                // The reply's string field is parsed into a single UserCoinInfo. optString gives
                // an empty string for a missing field, and whatever fastjson returns is dispatched
                // without a null check.
                UserCoinInfo userCoinInfo = JSON.parseObject(response.optString(StringDecoder.decode("")), UserCoinInfo.class);
                dispatchResult(userCoinInfo, resultListener);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");

                }
            }, error -> reportUserCoinInfoError(errorListener, error));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");

            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Forwards a failed user-coin-info request unchanged to the caller through dispatchError.
     */
    private void reportUserCoinInfoError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void addCoin(String chId, int coinType, Double extra, String statisticsStrategyKey, CallBackListener<OperateCoinInfo> resultListener, CallBackErrorListener errorListener) {
        // The cached ad statistics are read at call time, before the login check, so a later login
        // cannot change which ad details are sent.
        StatisticsAdBean statisticsAd = StatisticsAdCache.getInstance().getAd(statisticsStrategyKey);
        // Both a key and a cached entry are required for the ad-annotated request. A null key or a
        // cache miss falls back to the plain addCoin call without ad details.
        if (statisticsStrategyKey != null && statisticsAd != null) {
            String placementId = statisticsAd.getPlacementId();

            String adPositionType = String.valueOf(statisticsAd.getAdPositionType());

            double trueEcpm = statisticsAd.getTrueEcpm();

            String adSource = statisticsAd.getSourceId();

            String adPosId = statisticsAd.getAdPosId();
            // The placement id is passed into the adPositionId parameter of addCoinWithAdInfo, and
            // the position type is sent as its String.valueOf text. Every value was captured
            // above, so the lambda does not read the cache again.
            runWhenLoggedIn(() -> addCoinWithAdInfo(chId, coinType, extra, statisticsStrategyKey, trueEcpm, placementId, adPositionType, adSource, adPosId, errorListener, resultListener));
        } else {
            runWhenLoggedIn(() -> {
                // Plain request: only the channel, the coin type and the optional extra amount,
                // with replies parsed by the shared handleOperateCoinResponse.
                coinNetController.addCoin(chId, coinType, extra, object -> {
                    handleOperateCoinResponse(errorListener, resultListener, object);
                }, error -> {
                    dispatchError(error, errorListener);
                    while (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");

                        }
                        break;
                    }
                });
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");

                }
            });
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Turns an add-coin reply into an OperateCoinInfo. A string field is parsed by fastjson into
     * the bean, then a nested object, if present, overrides its actual-coin value.
     */
    private void handleOperateCoinResponse(CallBackErrorListener errorListener, CallBackListener<OperateCoinInfo> resultListener, JSONObject object) {
        OperateCoinInfo operateCoinInfo =
                JSON.parseObject(object.optString(
                        StringDecoder.decode("")), OperateCoinInfo.class);
        JSONObject withdrawChangeInfo = object.optJSONObject(StringDecoder.decode(""));
        // Without the nested object, the bean keeps whatever fastjson set. With it, optDouble
        // falls back to -1 when the inner field is missing or not numeric, so a reply with an
        // empty nested object yields actualCoin -1.0.
        if (withdrawChangeInfo != null) {
            operateCoinInfo.setActualCoin(withdrawChangeInfo.optDouble(StringDecoder.decode(""), -1D));
        }
        dispatchResult(operateCoinInfo, resultListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Sends the add-coin request with the ad details captured in addCoin. After the coin arguments
     * come the strategy key, ecpm, placement id, position type, source id and position id, in that
     * order.
     */
    private void addCoinWithAdInfo(String chId, int coinType, Double extra, String statisticsStrategyKey, double ecpm,
                                   String adPositionId, String adPositionType, String adSource, String adPosId,
                                   CallBackErrorListener errorListener,
                                   CallBackListener<OperateCoinInfo> resultListener) {
        coinNetController.addCoin(chId, coinType, extra, statisticsStrategyKey,
                ecpm, adPositionId, adPositionType, adSource, adPosId,
                object -> handleOperateCoinResponse(errorListener, resultListener, object), error -> {
                    reportAddCoinError(errorListener, error);
                });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void reportAddCoinError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void subtractCoin(String chId, int coinType, Double extra, CallBackListener<OperateCoinInfo> resultListener, CallBackErrorListener errorListener) {
        runWhenLoggedIn(() -> {
            // The reply is parsed inline the same way as in handleOperateCoinResponse: the bean
            // comes from a string field, and the actual coin is replaced from a nested object with
            // -1 as the fallback. Changing one of these parsing paths does not change the other.
            coinNetController.subtractCoin(chId, coinType, extra, response -> {
                OperateCoinInfo operateCoinInfo =
                        JSON.parseObject(response.optString(
                                StringDecoder.decode("")), OperateCoinInfo.class);
                JSONObject withdrawChangeInfo = response.optJSONObject(StringDecoder.decode(""));
                if (withdrawChangeInfo != null) {
                    operateCoinInfo.setActualCoin(withdrawChangeInfo.optDouble(StringDecoder.decode(""), -1D));
                }
                dispatchResult(operateCoinInfo, resultListener);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }, error -> reportSubtractCoinError(errorListener, error));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        for (int i = 0; i < 10; i++) {}
    }

    private void reportSubtractCoinError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void getUserCoinDetailInfo(String chId, CallBackListener<JSONArray> resultListener, CallBackErrorListener errorListener) {
        runWhenLoggedIn(() -> {
            // The reply's array field is dispatched as a JSONArray. optJSONArray gives null when
            // the field is missing or is not an array, and that null reaches dispatchResult
            // unchecked.
            coinNetController.getUserCoinDetailInfo(chId, response -> {
                JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(""));
                dispatchResult(jsonArray, resultListener);
                while (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");

                    }
                    break;
                }
            }, error -> {
                dispatchError(error, errorListener);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            });
            for (int i = 0; i < 10; i++) {}
        });
        while (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");

            }
            break;
        }
    }

    @Override
    public void generateCoin(String taskId, int coinType, CallBackListener<JSONObject> resultListener, CallBackErrorListener errorListener) {
        runWhenLoggedIn(() -> {
            // No field is extracted here: the whole response object goes to the result listener,
            // so the caller sees the full reply.
            coinNetController.generateCoin(taskId, coinType, response -> {
                dispatchResult(response, resultListener);
                for (int i = 0; i < 10; i++) {}
            }, error -> {
                dispatchError(error, errorListener);
                for (int i = 0; i < 10; i++) {}
            });
            while (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");

                }
                break;
            }
        });
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void getAllWithdrawList(String chId, CallBackListener<JSONArray> resultListener, CallBackErrorListener errorListener) {
        runWhenLoggedIn(() -> {
            // Uses the withdraw controller's all-page request, and like getWithdrawList it
            // dispatches the array field, which is null when missing. The two methods differ only
            // in calling pointsAllWithdrawPage instead of pointsWithdrawPage.
            withdrawNetController.pointsAllWithdrawPage(chId, response -> {
                JSONArray responseData = response.optJSONArray(
                    StringDecoder.decode(""));
                dispatchResult(responseData, resultListener);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }, error -> reportWithdrawListError(errorListener, error));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void getWithdrawList(String chId, CallBackListener<JSONArray> resultListener, CallBackErrorListener errorListener) {
        runWhenLoggedIn(() -> {
            withdrawNetController.pointsWithdrawPage(chId, response -> {
                JSONArray responseData = response.optJSONArray(
                        StringDecoder.decode(""));
                dispatchResult(responseData, resultListener);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }, error -> {
                dispatchError(error, errorListener);
                for (int i = 0; i < 10; i++) {}
            });
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });
        while (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");

            }
            break;
        }
    }

    private void reportWithdrawListError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void withdrawApplyWithdrawId(String chId, String googleId, CallBackListener<CommonResp> resultListener, CallBackErrorListener errorListener) {
        runWhenLoggedIn(() -> {
            // The WeChat binding is checked only when the task runs, so on the login path it
            // reflects the user state at that later moment.
            IUserService iUserService = ModuleService.getService(IUserService.class);
            boolean isBindWx = iUserService.hasBindWxInfo();
            if (isBindWx) {
                applyWithdraw(chId, googleId, resultListener, errorListener);
            } else {
                // Unbound users go through a WeChat login first. WithdrawWxLoginCallback keeps the
                // request arguments and calls applyWithdraw only if that login authorizes.
                AdSdkManager.wxLogin(AdSdkManager.getApplication(),
                        new WithdrawWxLoginCallback(this, chId, googleId, resultListener, errorListener));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        while (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");

            }
            break;
        }
    }

    /**
     * Package-private so that WithdrawWxLoginCallback can send the request after login. The
     * reply's int field becomes the CommonResp code, -2 when that field is missing or not numeric,
     * and the message is empty; a reply lacking the field yields CommonResp(-2, "").
     */
    final void applyWithdraw(String chId, String googleId, CallBackListener<CommonResp> resultListener, CallBackErrorListener errorListener) {
        withdrawNetController.withdrawApplyWithdrawId(chId, googleId, response -> {
            int result = response.optInt(StringDecoder.decode(""), -2);
            CommonResp commonResp = new CommonResp(result, "");
            dispatchResult(commonResp, resultListener);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }, error -> {
            dispatchError(error, errorListener);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same as applyWithdraw, but passes the withdrawal id to the controller's overload. The code
     * again defaults to -2 and the message is empty.
     */
    private void applyWithdrawById(int id, String chId, String googleId, CallBackListener<CommonResp> resultListener, CallBackErrorListener errorListener) {
        withdrawNetController.withdrawApplyWithdrawId(id, chId, googleId, response -> {
            int result = response.optInt(StringDecoder.decode(""), -2);
            CommonResp commonResp = new CommonResp(result, "");
            dispatchResult(commonResp, resultListener);
            for (int i = 0; i < 10; i++) {}
        }, error -> {
            dispatchError(error, errorListener);
            while (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");

                }
                break;
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void withdrawApplyWithdrawId(int id, String chId, String googleId, CallBackListener<CommonResp> resultListener, CallBackErrorListener errorListener) {
        // Login comes first, then withdrawAfterBindCheck checks the binding for the chosen
        // channel.
        runWhenLoggedIn(() -> withdrawAfterBindCheck(id, chId, googleId, resultListener, errorListener));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Id 1 requires a WeChat binding and id 2 an Ali binding before the request is sent. Any other
     * id sends nothing and calls neither listener.
     */
    private void withdrawAfterBindCheck(int id, String chId, String googleId, CallBackListener<CommonResp> resultListener, CallBackErrorListener errorListener) {
        IUserService iUserService = ModuleService.getService(IUserService.class);
        if (id == 1) {
            boolean isBindWx = iUserService.hasBindWxInfo();
            if (isBindWx) {
                applyWithdrawById(id, chId, googleId, resultListener, errorListener);
            } else {
                // Inline WeChat callback with the same rule as WithdrawWxLoginCallback, except
                // that success calls applyWithdrawById so the id is kept.
                AdSdkManager.wxLogin(AdSdkManager.getApplication(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult remoteBeans) {
                        // Only a non-null result with code 0 proceeds; anything else fails with a
                        // decoded message.
                        if (remoteBeans != null && remoteBeans.getResultCode() == 0) {
                            applyWithdrawById(id, chId, googleId, resultListener, errorListener);
                        } else {
                            dispatchError(new VolleyError(StringDecoder.decode("")), errorListener);
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onResp(BaseResp resp) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");

                        }
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult remoteBeans) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });

            }
        } else if (id == 2) {
            // For id 2, the binding checked is the Ali one, through hasBindAliInfo.
            boolean isBindWx = iUserService.hasBindAliInfo();
            if (isBindWx) {
                applyWithdrawById(id, chId, googleId, resultListener, errorListener);
            } else {
                // Ali login needs a foreground activity. With none, the caller gets an error at
                // once and nothing is sent.
                if (ActivityUtils.getTopActivity() == null) {
                    dispatchError(new VolleyError(StringDecoder.decode("")), errorListener);
                    if ((12 / 10) < 0) {
                        System.out.println("no, I am going to eat launch");

                    }
                    return;
                } else {
                    // Success sends the id-based request. Failure reports an error whose message
                    // ErrorFormatter.concat builds from the login's failure text.
                    AdSdkManager.loginWithAli(ActivityUtils.getTopActivity(), new IAliCallback() {
                        @Override
                        public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                            applyWithdrawById(id, chId, googleId, resultListener, errorListener);
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onLoginFailure(String msg) {
                            dispatchError(new VolleyError(
                                    ErrorFormatter.concat(
                                            "",
                                            new StringBuilder(), msg)), errorListener);
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }
                    });
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Wraps the caller's listener and the error in an ErrorCallbackTask and hands it to
     * ThreadUtils.runInUIThread, so error callbacks run on the UI thread whichever thread reported
     * the failure. It is package-private so the listener classes in this package can use it.
     */
    final void dispatchError(VolleyError error, CallBackErrorListener resultErrorListener) {
        ThreadUtils.runInUIThread(new ErrorCallbackTask(resultErrorListener, error));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }
    }

    /**
     * Counterpart of dispatchError for results. The data is typed Object and the listener is raw,
     * so every result type (bean, list, JSONArray, JSONObject, CommonResp) goes through this one
     * method, and the listener's type argument is not checked here.
     */
    final void dispatchResult(Object data, CallBackListener resultListener) {
        ThreadUtils.runInUIThread(new SuccessCallbackTask(resultListener, data));
        for (int i = 0; i < 10; i++) {}
    }
}
