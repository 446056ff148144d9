/*
 * Implements the FunctionInnerBuy operations on top of InnerBuyModel by turning Volley listeners
 * into the module's success and error callback pair. The user id is kept in a field written by
 * setUserId and read by order placement and order history, so it has to be set before those calls
 * or they go out without it. Order placement chains into WeChat payment: the order info from the
 * server is decrypted with AESUtils and handed to IWeChatService. Success is reported only when
 * the payment callback reports success.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class InnerBuyPresenter implements FunctionInnerBuy {
    private InnerBuyModel model;
    private Application application;
    /**
     * Null until setUserId is called; the model leaves it out of request bodies while it is null
     * or empty.
     */
    private String userId;

    public InnerBuyPresenter(Application application) {
        this.application = application;
        model = new InnerBuyModel(application);
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void orderWithCommodity(OrderConfig orderConfig,
            CallBackListener<OrderResult> successListener, CallBackErrorListener errorListener) {
        model.orderWithCommodity(userId, orderConfig.getCommodityID(),
                orderConfig.getCommodityNum(), new Response.Listener<JSONObject>() {
                    public void onResponse(final JSONObject jsonObject) {
                        // A null response is reported as a -1 error, and no payment is started.
                        if (jsonObject == null) {
                            errorListener
                                    .onError(new CommonResp(-1, StringDecoder.decode("")));
                            return;
                        }
                        // optString returns an empty string for a missing key, so a missing order
                        // id still leads to payment and gives a result with an empty id.
                        final String orderId = jsonObject.optString(StringDecoder.decode(""));
                        final String orderInfo = jsonObject.optString(StringDecoder.decode(""));
                        try {
                            // Any exception while decrypting or while getting the service and
                            // starting payment lands in the catch below as a -1 error, so the
                            // caller still receives a callback.
                            String payInfo = AESUtils.decrypt(orderInfo);
                            ModuleService.getService(IWeChatService.class)
                                    .pay(application, payInfo,
                                            new IWXPayCallBack() {
                                                // Passes the payment code and message on unchanged,
                                                // so the caller sees the payment failure rather than
                                                // a network error.
                                                public void payFail(int errCode, String errMessage) {
                                                    errorListener.onError(
                                                            new CommonResp(errCode, errMessage));
                                                }

                                                // The order id captured from the order response is
                                                // the only field set on the result.
                                                public void paySuccess() {
                                                    OrderResult result = new OrderResult();
                                                    result.setOrderId(orderId);
                                                    successListener.onSuccess(result);
                                                }
                                            });
                        } catch (Exception e) {
                            errorListener.onError(
                                    new CommonResp(-1,
                                            StringDecoder.decode("")));
                        }
                    }
                }, new ErrorLoggingForwarder(errorListener));
    }

    @Override
    public void queryCommodityList(String commodityType,
            CallBackListener<JSONArray> successListener,
            CallBackErrorListener errorListener) {
        // ArrayResponseAdapter takes the array out of the response object; transport errors go
        // through VolleyErrorForwarder.
        this.model.queryCommodityList(commodityType,
                new ArrayResponseAdapter(successListener, errorListener),
                new VolleyErrorForwarder(errorListener));
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> successListener,
            CallBackErrorListener errorListener) {
        // Reads the stored userId field; if setUserId was never called, the request body is empty.
        model.queryOrderHistoryList(userId, new ArrayResponseListener(successListener, errorListener), new ErrorCallbackForwarder(errorListener));
    }

    @Override
    public void queryOrderStatus(String orderId, final CallBackListener<OrderStatus> successListener,
            final CallBackErrorListener errorListener) {
        this.model.queryOrderStatus(orderId, new Response.Listener<JSONObject>() {
            public void onResponse(final JSONObject jsonObject) {
                // fastjson maps the whole response object onto OrderStatus; a null result is
                // reported as a -1 error.
                OrderStatus orderStatus = JSON.parseObject(jsonObject.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    successListener.onSuccess(orderStatus);
                } else {
                    errorListener.onError(
                            new CommonResp(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                errorListener.onError(CommonResp.dealByVolleyError(volleyError));
            }
        });
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> successListener,
            CallBackErrorListener errorListener) {
        // A null type makes the model send the request with no body.
        queryCommodityList(null, successListener, errorListener);
    }
}
