/*
 * Module service entry point for the in-app purchase API. Every method hands its call unchanged to
 * one InnerBuyPresenter, which does the network and payment work. The presenter is created only in
 * init, so any other call made before init dereferences a null field and throws
 * NullPointerException.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Application;

import androidx.annotation.Keep;

import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
public final class InnerBuyService extends BaseModuleService implements
        IInnerBuyService {

    private InnerBuyPresenter innerBuyPresenter;

    @Override
    public void init(Application application) {
        super.init(application);
        // Each init call creates a new presenter, which drops any user id stored in the previous
        // one.
        this.innerBuyPresenter = new InnerBuyPresenter(application);
    }

    @Override
    public String getUserId() {
        return this.innerBuyPresenter.getUserId();
    }

    @Override
    public void orderWithCommodity(FunctionInnerBuy.OrderConfig orderConfig,
            CallBackListener<FunctionInnerBuy.OrderResult> successListener, CallBackErrorListener errorListener) {
        this.innerBuyPresenter.orderWithCommodity(orderConfig, successListener, errorListener);
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String commodityType,
            CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener) {
        this.innerBuyPresenter.queryCommodityList(commodityType, successListener, errorListener);
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> successListener,
            CallBackErrorListener errorListener) {
        this.innerBuyPresenter.queryOrderHistoryList(successListener, errorListener);
    }

    @Override
    public void queryOrderStatus(String orderId,
            CallBackListener<FunctionInnerBuy.OrderStatus> successListener, CallBackErrorListener errorListener) {
        this.innerBuyPresenter.queryOrderStatus(orderId, successListener, errorListener);
    }

    @Override
    public void setUserId(String userId) {
        // The user id is stored only in the current presenter, so it must be set again after init
        // runs.
        this.innerBuyPresenter.setUserId(userId);
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> successListener,
            CallBackErrorListener errorListener) {
        // Goes to the presenter's overload without a type, which queries with a null commodity
        // type.
        this.innerBuyPresenter.queryCommodityList(successListener, errorListener);
    }
}
