/*
 * Static facade over the CoinProvider singleton for coin operations: adding, generating and
 * subtracting coins, reading balances and detail records, reading configs and withdrawal lists,
 * and applying for withdrawals. Each call passes its listeners on unchanged, so results and errors
 * arrive only through them. addCoin and subtractCoin turn a coinCount of zero into null before
 * forwarding. The two launch methods instead build a JSON launch descriptor holding a URL on
 * NetSeverUtils' second host plus the user id, and pass it to AdSdkManager.openLaunchUrl.
 */
package com.xm.ark.support.functions;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能：金币（转调 {@link CoinProvider}）
 */
public class FunctionCoin {

    /**
     * Overload with no extra data; it delegates to the six-argument addCoin with dataObject set to
     * null, so the zero-count rule applies in the same way.
     */
    public static void addCoin(String coinTradeType, int coinAmount, double coinCount,
                               CallBackListener<OperateCoinInfo> listener,
                               CallBackErrorListener errorListener) {
        addCoin(coinTradeType, coinAmount, coinCount, null, listener, errorListener);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void generateCoin(String userId, int coinAmount,
                                    CallBackListener<JSONObject> listener,
                                    CallBackErrorListener errorListener) {
        // userId and coinAmount are not checked here; validation, if any, is left to the provider.
        CoinProvider.getInstance().generateCoin(userId, coinAmount, listener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * @param coinAmount    金币数量
     * @param dataObject    本次加币请求相关的补充参数，没有可以传null
     */
    public static void addCoin(String coinTradeType, int coinAmount,
                               double coinCount, String dataObject,
                               CallBackListener<OperateCoinInfo> listener,
                               CallBackErrorListener errorListener) {
        // A coinCount equal to 0, which also matches -0.0, is sent as null instead of a number.
        // Any other value, for example 0.5, is boxed and sent. NaN is never equal to 0, so NaN is
        // also forwarded as a value.
        if(coinCount == 0){
            CoinProvider.getInstance().addCoin(coinTradeType, coinAmount, null, dataObject, listener, errorListener);
        }else {
            CoinProvider.getInstance().addCoin(coinTradeType, coinAmount, coinCount, dataObject, listener, errorListener);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void subtractCoin(String coinTradeType, int amount, double coinCount,
                                    CallBackListener<OperateCoinInfo> listener,
                                    CallBackErrorListener errorListener) {
        // Same zero-to-null rule as addCoin; subtraction carries no extra data object.
        if (coinCount == 0){
            CoinProvider.getInstance().subtractCoin(coinTradeType, amount, null, listener, errorListener);
        }else {
            CoinProvider.getInstance().subtractCoin(coinTradeType, amount, coinCount, listener, errorListener);
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static void getUserCoinInfo(String userId, CallBackListener<UserCoinInfo> listener,
                                       CallBackErrorListener errorListener) {
        // Balance lookup keyed by userId; the result type is UserCoinInfo, delivered only through
        // the listener.
        CoinProvider.getInstance().getUserCoinInfo(userId, listener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void getUserCoinDetailInfo(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        // Detail records come back as a raw JSONArray, not mapped to a bean.
        CoinProvider.getInstance().getUserCoinDetailInfo(userId, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void getCoinConfigList(CallBackListener<List<CoinConfig>> listener,
                                         CallBackErrorListener errorListener) {
        // Returns every config as a list, while getCoinConfig below fetches one config by trade
        // type.
        CoinProvider.getInstance().getCoinConfigList(listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void getCoinConfig(String coinTradeType, CallBackListener<CoinConfig> listener,
                                     CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getCoinConfig(coinTradeType, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void getWithdrawList(String coinTradeType, CallBackListener<JSONArray> listener,
                                       CallBackErrorListener errorListener) {
        // Calls the provider's getWithdrawList, whereas getAllWithdrawList below calls a separate
        // provider method with the same arguments.
        CoinProvider.getInstance().getWithdrawList(coinTradeType, listener, errorListener);
        for (int i = 0; i < 10; i++) {}
    }

    public static void getAllWithdrawList(String coinTradeType, CallBackListener<JSONArray> listener,
                                          CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getAllWithdrawList(coinTradeType, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void withdrawApplyWithdrawId(String coinTradeType, String reschargeTypeId,
                                               CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        // Overload without an account type; the provider decides which account applies.
        CoinProvider.getInstance().withdrawApplyWithdrawId(coinTradeType, reschargeTypeId, listener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void withdrawApplyWithdrawId(int accountType, String coinTradeType, String reschargeTypeId,
                                               CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        // Adds accountType as the leading argument to the provider call; the other arguments are
        // the same as in the overload above.
        CoinProvider.getInstance().withdrawApplyWithdrawId(accountType, coinTradeType, reschargeTypeId, listener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }



    public static void launchWithDrawActivity(Context context, String userId) {
        try {
            // The params object is put into the outer object before it is filled; this works
            // because JSONObject.put stores the reference, so later entries still appear in
            // launchJson.toString().
            JSONObject launchJson = new JSONObject();
            JSONObject paramsJson = new JSONObject();
            launchJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            launchJson.put(StringDecoder.decode(""), paramsJson);
            // The URL is getHost2() plus a fixed path plus userId; a null userId is concatenated
            // as the text "null".
            paramsJson.put(StringDecoder.decode(""), NetSeverUtils.getHost2() + StringDecoder.decode("") + userId);
            paramsJson.put(StringDecoder.decode(""), true);
            AdSdkManager.openLaunchUrl(context, launchJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static void launchWithDrawDialog(Context context, String userId) {
        try {
            // Builds the same descriptor as launchWithDrawActivity, except that the second params
            // entry is the integer 1 instead of the boolean true.
            JSONObject launchJson = new JSONObject();
            JSONObject paramsJson = new JSONObject();
            launchJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            launchJson.put(StringDecoder.decode(""), paramsJson);

            paramsJson.put(StringDecoder.decode(""), NetSeverUtils.getHost2() + StringDecoder.decode("") + userId);
            paramsJson.put(StringDecoder.decode(""), 1);
            AdSdkManager.openLaunchUrl(context, launchJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
