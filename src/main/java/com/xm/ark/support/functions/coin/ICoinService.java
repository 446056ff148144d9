package com.xm.ark.support.functions.coin;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The coin functions of the SDK: config, add, subtract, user info and detail, withdraw.
 */
public interface ICoinService {
    void getCoinConfig(String chId, CallBackListener<CoinConfig> resultListener, CallBackErrorListener errorListener);

    void getCoinConfigList(CallBackListener<List<CoinConfig>> resultListener, CallBackErrorListener errorListener);

    void getUserCoinInfo(String chId, CallBackListener<UserCoinInfo> resultListener, CallBackErrorListener errorListener);

    void addCoin(String chId, int coinType, Double extra, String statisticsStrategyKey, CallBackListener<OperateCoinInfo> resultListener, CallBackErrorListener errorListener);

    void subtractCoin(String chId, int coinType, Double extra, CallBackListener<OperateCoinInfo> resultListener, CallBackErrorListener errorListener);

    void getUserCoinDetailInfo(String chId, CallBackListener<JSONArray> resultListener, CallBackErrorListener errorListener);

    void generateCoin(String taskId, int coinType, CallBackListener<JSONObject> resultListener, CallBackErrorListener errorListener);

    void getAllWithdrawList(String chId, CallBackListener<JSONArray> resultListener, CallBackErrorListener errorListener);

    void getWithdrawList(String chId, CallBackListener<JSONArray> resultListener, CallBackErrorListener errorListener);

    void withdrawApplyWithdrawId(String chId, String googleId, CallBackListener<CommonResp> resultListener, CallBackErrorListener errorListener);

    void withdrawApplyWithdrawId(int id, String chId, String googleId, CallBackListener<CommonResp> resultListener, CallBackErrorListener errorListener);
}
