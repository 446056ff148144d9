/*
 * Builds and sends the in-app purchase HTTP calls for placing an order and for querying
 * commodities, order history and order status. Each public method resolves one endpoint path with
 * the inherited getUrl and assembles an optional JSON body whose keys come from StringDecoder. It
 * then sends a POST through SecurityNetRequest. The methods return nothing; results and failures
 * reach the caller only through the Volley listeners it passes in.
 */
package com.xm.ark.support.functions.innerbuy;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyModel extends BaseNetController{
    /**
     * Endpoint paths, decoded once when the class loads; each request method passes one of them to
     * getUrl to build its URL.
     */
    private static final String commodityListUrl = StringDecoder.decode("");
    private static final String orderUrl = StringDecoder.decode("");
    private static final String orderStatusUrl = StringDecoder.decode("");
    private static final String orderHistoryUrl = StringDecoder.decode("");

    /**
     * 构造函数
     */
    protected InnerBuyModel(Context context) {
        super(context);
    }


    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    protected String getHost() {
        // Host this model gives to BaseNetController, so the requests here go to the commerce host
        // from NetSeverUtils.
        return NetSeverUtils.getHostCommerceNew();
    }

    /**
     * The user id goes into the body only when it is non-empty. For example, userId "" with
     * commodityId "A1" and count 2 gives a body with just the commodity id and the count.
     */
    public void orderWithCommodity(String userId,
            String commodityId,
            int commodityNum,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        String url = getUrl(orderUrl);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                body.put(StringDecoder.decode(""), userId);
            }
            //商品ID
            body.put(StringDecoder.decode(""), commodityId);
            //商品数量
            body.put(StringDecoder.decode(""), commodityNum);
        } catch (JSONException e) {
        }
        // The request is still sent if a put threw, carrying whatever fields were added before the
        // exception.
        SecurityNetRequest netRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(body)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        netRequest.request();
    }

    /**
     * A null or empty commodity type leaves the body null instead of sending an empty object; the
     * presenter's no-type overload relies on this.
     */
    public void queryCommodityList(String commodityType,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        String url = getUrl(commodityListUrl);
        JSONObject body = null;
        if (!TextUtils.isEmpty(commodityType)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(""), commodityType);
            } catch (JSONException e) {
            }
        }
        SecurityNetRequest netRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(body)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        netRequest.request();
    }

    /**
     * The body is always a JSONObject, which is empty when no user id is known.
     */
    public void queryOrderHistoryList(String userId,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        String url = getUrl(orderHistoryUrl);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                body.put(StringDecoder.decode(""), userId);
            }
        } catch (JSONException e) {
        }
        SecurityNetRequest netRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(body)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        netRequest.request();
    }

    /**
     * As with the commodity list, an empty or null order id passes a null body to the builder.
     */
    public void queryOrderStatus(String orderId,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        String url = getUrl(orderStatusUrl);
        JSONObject body = null;
        if (!TextUtils.isEmpty(orderId)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(""), orderId);
            } catch (JSONException e) {
            }
        }
        SecurityNetRequest netRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(body)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build();
        netRequest.request();
    }
}
