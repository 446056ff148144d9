package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONException;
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
     * Asks for the config of one ad position (by product id when there is one); the answer is saved
     * for the position and handed to the listener.
     */
    public void request(String adProductId, String adPositionId, PositionConfigListener listener) {
        ForwardingConfigListener forwarding = new ForwardingConfigListener(this, listener, adPositionId);
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), adProductId);
            body.put(StringDecoder.decode(""), adPositionId);
        } catch (JSONException ignored) {
            // sent with what was put
        }
        requestBuilder().Url(getNewUrl(StringDecoder.decode(""))).Json(body)
                .Success(response -> {
                    JSONObject data = response.optJSONObject(StringDecoder.decode(""));
                    PositionConfigBean bean = data == null ? null
                            : JSON.parseObject(data.toString(), PositionConfigBean.class);
                    if (bean == null) {
                        forwarding.onFail(-1, null);
                    } else {
                        forwarding.onSuccess(bean);
                    }
                })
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
