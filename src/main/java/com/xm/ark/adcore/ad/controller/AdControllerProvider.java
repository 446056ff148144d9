package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;

import org.json.JSONObject;

/**
 * The ad config server's requests: the position config of one ad position and the product id to
 * position id list. Both go to the config host ({@link NetSeverUtils#getHost3()}).
 */
public class AdControllerProvider extends BaseNetController {
    private static volatile AdControllerProvider instance;

    private AdControllerProvider(Context context) {
        super(context);
    }

    public static AdControllerProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (AdControllerProvider.class) {
                if (instance == null) {
                    instance = new AdControllerProvider(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static AdControllerProvider get(Context context) {
        return getInstance(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    protected String getNewUrl(String rootUrl) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), rootUrl);
    }

    /**
     * Asks for the config of one ad position (a protobuf request, {@link PositionConfigNetController});
     * the answer is saved for the position and handed to the listener.
     */
    public void request(String adProductId, String adPositionId, PositionConfigListener listener) {
        ForwardingConfigListener forwarding = new ForwardingConfigListener(this, listener, adPositionId);
        AdConfigProto.AdConfigReq body = AdConfigProto.AdConfigReq.newBuilder()
                .setAdProductId(adProductId == null ? "" : adProductId)
                .setAdPositionId(adPositionId == null ? "" : adPositionId).build();
        ProtobufNetRequest.requestBuilder(mContext, AdConfigProto.AdConfigResp.getDefaultInstance())
                .RequestProtobuf(body)
                .Url(new PositionConfigNetController(mContext).getNewUrl(StringDecoder.decode("")))
                .Success(resp -> PositionConfigNetController.deliverResponse(
                        (Response.Listener<PositionConfigBean>) forwarding::onSuccess, resp))
                .Fail(error -> forwarding.onFail(-1, error.getMessage()))
                .build().request();
    }

    /**
     * Asks for the product id to ad position id list.
     */
    public void requestAdPositionConfig(ICommonRequestListener listener) {
        requestBuilder().Url(getNewUrl(StringDecoder.decode(""))).Json(new JSONObject())
                .Success(new AdProdIdResponseListener(listener))
                .Fail(new ErrorForwardListener(listener))
                .build().request();
    }

    /**
     * Asks for the start preload's config (positions to load at start, and how many at once).
     */
    public void requestPreLoadConfig(ICommonRequestListener<PreLoadBean> listener) {
        requestData(PreLoadBean.class, listener);
    }

    /**
     * Asks for the high-eCPM pool's config.
     */
    public void requestHighEcpmConfig(ICommonRequestListener listener) {
        requestData(HighEcpmPositionConfigBean.class, listener);
    }

    /** Posts to the config host and hands the answer's data, read as the given bean, to the listener. */
    private <T> void requestData(Class<T> type, ICommonRequestListener listener) {
        requestBuilder().Url(getNewUrl(StringDecoder.decode(""))).Json(new JSONObject())
                .Success(response -> {
                    JSONObject data = response.optJSONObject(StringDecoder.decode(""));
                    T bean = data == null ? null : JSON.parseObject(data.toString(), type);
                    if (bean == null) {
                        listener.onFail(null);
                    } else {
                        listener.onSuccess(bean);
                    }
                })
                .Fail(new ErrorForwardListener(listener))
                .build().request();
    }

    static void deliverError(ICommonRequestListener listener, VolleyError error) {
        if (listener != null) {
            listener.onFail(error.getMessage());
        }
    }
}
