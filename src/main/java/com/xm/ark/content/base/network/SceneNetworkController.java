/*
 * Builds POST requests that fetch a scene's ad configuration and turns each JSON reply into a
 * SceneConfig. Both request methods follow the same steps: a JSON body with the scene id and a
 * fixed second value, a URL from getUrl, a RequestConfig from getNetClient, a ContentRequest
 * wrapping that config, and a call to sendRequest with a transformer that copies reply fields into
 * a SceneConfig. getHost picks the server base from the scene ad service's net mode, and lifecycle
 * handling is left to the base class.
 */
package com.xm.ark.content.base.network;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Request;
import com.quavafen.callshow.StringLookup;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestConfig;
import unnamed.ResponseTransformer;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringLookup.get("");
    }

    /**
     * 每个接口一个方法 返回自己想要的数据.
     *
     * @param sceneId 场景 ID.
     * @return 场景配置请求.
     */
    public ContentRequest<SceneConfig> getXiaomanConfig(final String sceneId) {
        // A JSONException here is only logged, so the request still goes out with whatever fields
        // were added before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringLookup.get(""), sceneId);
            jsonObject.put(StringLookup.get(""), StringLookup.get(""));
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        final String url = getUrl(StringLookup.get(""));
        // The body, URL and POST method are written into this config before the ContentRequest is
        // built, because the ContentRequest constructor hands config.request to its superclass and
        // the config to its executor.
        RequestConfig requestConfig = getNetClient();

        requestConfig.request.Json(jsonObject);
        requestConfig.request.Url(url);
        requestConfig.request.Method(Request.Method.POST);

        // The request is returned so callers can attach success and fail listeners; ContentRequest
        // reads them only when the reply arrives, so listeners added after sendRequest still
        // receive a later reply.
        ContentRequest<SceneConfig> request = new ContentRequest<>(requestConfig);

        this.sendRequest(request, new ResponseTransformer<SceneConfig, JSONObject>() {

            @Override
            public SceneConfig onResponse(JSONObject jsonObject) {
                SceneConfig sceneConfigResult = new SceneConfig();
                // A null reply yields an empty SceneConfig whose sceneId is left unset, unlike the
                // normal path.
                if (jsonObject == null) {
                    return sceneConfigResult;
                }

                if (ContentLog.isDebug()) {
                    ContentLog.d(StringLookup.get("") + url + StringLookup.get("") + jsonObject.toString());
                }
                // optString returns an empty string for a missing key, so absent fields become
                // empty strings rather than null.
                sceneConfigResult.adId = jsonObject.optString(StringLookup.get(""));
                sceneConfigResult.adInsertId = jsonObject.optString(StringLookup.get(""));
                sceneConfigResult.placeId = jsonObject.optString(StringLookup.get(""));
                sceneConfigResult.id = jsonObject.optString(StringLookup.get(""));
                sceneConfigResult.platformName = jsonObject.optString(StringLookup.get(""));
                // The scene id is taken from the argument, not from the reply, so it is set even
                // when the reply lacks it.
                sceneConfigResult.sceneId = sceneId;
                return sceneConfigResult;
            }
        });
        return request;
    }


    /**
     * 每个接口一个方法 返回自己想要的数据.
     * 获取剧享玩的广告信息
     * @param sceneId 场景 ID.
     * @return 场景配置请求.
     */
    public ContentRequest<SceneConfig> getJuXiangWanConfig(final String sceneId) {
        // Built with the same steps and the same transformer logic as getXiaomanConfig, including
        // logging a JSONException and still sending.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringLookup.get(""), sceneId);
            jsonObject.put(StringLookup.get(""), StringLookup.get(""));
        } catch (JSONException e) {
            ContentLog.developE(e);
        }
        final String url = getUrl(StringLookup.get(""));
        RequestConfig requestConfig = getNetClient();

        requestConfig.request.Json(jsonObject);
        requestConfig.request.Url(url);
        requestConfig.request.Method(Request.Method.POST);

        ContentRequest<SceneConfig> request = new ContentRequest<>(requestConfig);

        this.sendRequest(request, new ResponseTransformer<SceneConfig, JSONObject>() {

            @Override
            public SceneConfig onResponse(JSONObject jsonObject) {
                SceneConfig sceneConfigResult = new SceneConfig();
                // As above, a null reply gives an empty SceneConfig without a sceneId.
                if (jsonObject == null) {
                    return sceneConfigResult;
                }

                if (ContentLog.isDebug()) {
                    ContentLog.d(StringLookup.get("") + url + StringLookup.get("") + jsonObject.toString());
                }
                StringLookup.get("");
                jsonObject.toString();
                StringLookup.get("");
                sceneConfigResult.adId = jsonObject.optString(StringLookup.get(""));
                sceneConfigResult.adInsertId = jsonObject.optString(StringLookup.get(""));
                sceneConfigResult.placeId = jsonObject.optString(StringLookup.get(""));
                sceneConfigResult.id = jsonObject.optString(StringLookup.get(""));
                sceneConfigResult.platformName = jsonObject.optString(StringLookup.get(""));
                sceneConfigResult.sceneId = sceneId;
                return sceneConfigResult;
            }
        });
        return request;
    }

    @Override
    public String getHost() {
        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        // Net mode 0 selects the test host; every other value selects the production host. The
        // service lookup happens on each call, so a mode change takes effect for the next URL
        // built.
        return sceneAdService.getNetMode() == 0 ?
                "https://commerce-test.vendor.example/" : "https://commerce.vendor.example/";
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only delegates, so lifecycle events are handled entirely by the base controller.
        super.onStateChanged(source, event);
    }

    @Override
    @CallSuper
    public void destroy() {
        // Only delegates to the base controller's teardown.
        super.destroy();
    }

}
