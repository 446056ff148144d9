/*
 * Builds requests to a content service, each bound to a session id created per controller. The
 * config request sends a JSON body and maps the response to ContentConfig with fastjson. The
 * result is tagged with the session id and reported to statistics, and failures are reported with
 * the same id. The key request posts a user id, decrypts one response field with a private RSA
 * key, and turns the resulting JSON array into a map keyed by platform plus platform type. Both
 * methods return the request unsent; update shows the caller's part: attach a success listener,
 * send, and push the map into ContentPlatformKeyManager.
 */
package com.xm.ark.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.base.utils.SceneUtil;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringLookup;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentPlatformKeyManager;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentPlatformKey;
import com.xm.ark.content.base.model.IContentConstants;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.encode.RSAUtils;
import com.xm.ark.content.base.utils.ThreadCompat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestConfig;
import unnamed.ResponseTransformer;

/**
 * Description ： 网络请求器
 */

public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Read by the callbacks when they run, not when the request is built, so a later setSessionId
     * changes the id on responses still pending.
     */
    private String sessionId;
    /**
     * Written only by getContentConfig and read by its response logging; the key request logs its
     * own local url instead.
     */
    private String url;

    public ContentNetworkController(Context context) {
        super(context);

        sessionId = SceneUtil.newSessionId();
    }

    /**
     * Runs through ThreadCompat with a throwaway controller. A null map leaves the manager's keys
     * unchanged, but an empty map from a failed decode is still passed to update.
     */
    public static void update(final Context context) {
        ThreadCompat.run(new Runnable() {
            @Override
            public void run() {
                new ContentNetworkController(context)
                        .getContentKeyConfig()
                        .success(new Response.Listener<Map<String, ContentPlatformKey>>() {
                            @Override
                            public void onResponse(Map<String, ContentPlatformKey> response) {
                                if (response == null) {
                                    return;
                                }
                                ContentPlatformKeyManager.getInstance().update(response);
                            }
                        })
                        .requestOkHttp();
            }
        });
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();

    }

    /**
     * A null adKey leaves that field out of the JSON body, because org.json removes a mapping when
     * the value is null.
     */
    public ContentRequest<ContentConfig> getContentConfig(@Nullable String adKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringLookup.decode(""), adKey);
        } catch (JSONException e) {
            ContentLog.developE(e);
        }

        // Stored in the field so parseConfig can log it; a second call on the same controller
        // overwrites it before an earlier response is logged.
        url = getUrl(StringLookup.decode(""));


        RequestConfig netClient = getNetClient();
        {
            netClient.request.Url(url);
            netClient.request.Json(jsonObject);
            // On a transport failure only a statistics event carrying the session id is sent; the
            // transformer does not run.
            netClient.request.Fail(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ContentStatistics.newRequest(StringLookup.decode("")).put(StringLookup.decode(""), sessionId).request();
                }
            });

        }
        ContentRequest<ContentConfig> request = new ContentRequest<>(netClient);
        sendRequest(request, new ResponseTransformer<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig onResponse(JSONObject response) {
                // An empty response is reported as a failure and yields null rather than an empty
                // config.
                if (response == null) {
                    ContentStatistics.newRequest(StringLookup.decode("")).put(StringLookup.decode(""), sessionId).request();
                    return null;
                }

                return parseConfig(response);
            }

            public ContentConfig parseConfig(JSONObject response) {
                String result = response.toString();

                ContentConfig config = JSON.parseObject(result, ContentConfig.class);

                if (config == null) {
                    ContentStatistics.newRequest(StringLookup.decode("")).put(StringLookup.decode(""), sessionId).request();
                    return null;
                }
                if (ContentLog.isDebug()) {
                    ContentLog.d(StringLookup.decode("") + url + StringLookup.decode("") + result);
                }

                // The session id is set before the statistics call so the reported config carries
                // it.
                config.setSessionId(sessionId);
                ContentStatistics.newRequest(StringLookup.decode("")).config(config).request();

                return config;
            }
        });

        return request;
    }

    public ContentRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        String url = getUrl(StringLookup.decode(""));


        RequestConfig netClient = getNetClient();
        {
            netClient.request.Url(url);
            netClient.request.Method(Request.Method.POST);


            // The RequestConfig may already hold parameters; they are kept and the user id is
            // added to them.
            if (netClient.requestParams == null) {
                netClient.requestParams = new HashMap<>();
            }
            netClient.requestParams.put(StringLookup.decode(""), IContentConstants.DEFAULT_USER_ID);
        }
        ContentRequest<Map<String, ContentPlatformKey>> request = new ContentRequest<>(netClient);

        sendRequest(request, new ResponseTransformer<Map<String, ContentPlatformKey>, JSONObject>() {

            @Override
            public Map<String, ContentPlatformKey> onResponse(JSONObject response) {
                return parseKeys(response);
            }

            public Map<String, ContentPlatformKey> parseKeys(JSONObject response) {
                if (response == null) {
                    return null;
                }
                // A missing field gives an empty string, and the method returns null, so update
                // keeps the previous keys.
                String encrypt = response.optString(StringLookup.decode(""));
                if (TextUtils.isEmpty(encrypt)) {
                    return null;
                }
                String result = RSAUtils.decryptByPrivate(encrypt, StringLookup.decode(""));

                // the decrypted result holds platform keys, so only the url is logged
                if (ContentLog.isDebug()) {
                    ContentLog.d(StringLookup.decode("") + url);
                }

                // Keeps the array order; a repeated platform-plus-type key replaces the earlier
                // value but keeps its original position.
                Map<String, ContentPlatformKey> map = new LinkedHashMap<>();
                JSONArray array = null;
                try {
                    array = new JSONArray(result);
                } catch (JSONException e) {
                    ContentLog.developE(e);
                }

                if (array == null) {
                    return map;
                }
                // One try covers the whole loop: a malformed extend string stops parsing there,
                // and the entries already put are returned.
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonKey = array.optJSONObject(i);
                        ContentPlatformKey key = new ContentPlatformKey();
                        key.platform = jsonKey.optString(StringLookup.decode(""));
                        key.platformType = jsonKey.optString(StringLookup.decode(""));
                        key.appId = jsonKey.optString(StringLookup.decode(""));
                        key.appKey = jsonKey.optString(StringLookup.decode(""));
                        String extend = jsonKey.optString(StringLookup.decode(""));
                        if (!TextUtils.isEmpty(extend)) {
                            // The extend field holds JSON encoded as a string, so it is parsed a
                            // second time.
                            JSONObject jsonExtend = new JSONObject(extend);

                            key.appPartner = jsonExtend.optString(StringLookup.decode(""));
                            key.appWebKey = jsonExtend.optString(StringLookup.decode(""));
                            key.appSecureKey = jsonExtend.optString(StringLookup.decode(""));

                            // A second field name is tried when the first gives no secure key.
                            if (TextUtils.isEmpty(key.appSecureKey)) {
                                key.appSecureKey = jsonExtend.optString(StringLookup.decode(""));
                            }

                            // For one platform the appId from extend replaces the top-level value.
                            if (StringLookup.decode("").equals(key.platform)) {
                                key.appId = jsonExtend.optString(StringLookup.decode(""));
                            }
                        }

                        // The key is a plain concatenation, e.g. platform "a" with type "12" gives
                        // "a12", the same key as "a1" with "2".
                        map.put(key.platform + key.platformType, key);
                    }
                } catch (JSONException e) {
                    ContentLog.developE(e);
                }

                return map;
            }
        });

        return request;

    }

    @Override
    public String getFunName() {
        return StringLookup.decode("");
    }

    @Override
    public String getHost() {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);

        String host;
        // A net mode of 0 selects the test host; any other value selects production.
        if (adService.getNetMode() == 0) {
            host = "https://api-test.example/";

        } else {
            host = "https://api.example/";
        }
        return host;
    }

    /**
     * Returns the application context, not the context the controller was built with.
     */
    public Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only delegates, so ON_DESTROY still triggers destroy through the parent.
        super.onStateChanged(source, event);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public static String getSessionId(ContentNetworkController that) {
        return that.sessionId;
    }

    /**
     * Returns the url of the last getContentConfig call on that controller, or null if it was
     * never called.
     */
    public static String getCurrentUrl(ContentNetworkController that) {
        return that.url;
    }
}
