/*
 * Holds the current user's login result and WeChat/Alipay binding flags, fetched through
 * CoinNetController. It also holds the registration time (ctime) and the last sync time, both
 * persisted in one MMKV store. loadUserLogin serves a cached result at once. Otherwise it merges
 * concurrent callers: the first caller starts requestSecondary, and later callers only queue
 * listeners. The response or error callback notifies the queued listeners and clears them. Bind
 * responses from loginWithWx and bindWeixin replace the cached result and save ctime. The
 * constructor restores ctime and syncTime, and getEffectiveSyncTime falls back to ctime until a
 * nonzero sync time is stored.
 */
package com.xm.ark.coin.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.deviceActivate.ActivateHelper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.AdLoadStats;
import unnamed.ErrorFormatter;

public class UserBindManager {

    public static final int defaultFlag = 0;

    private final CoinNetController netController;
    /**
     * Listeners waiting on the in-flight login request. Copy-on-write lists let the callback
     * iterate them while other calls add entries, without a ConcurrentModificationException.
     */
    private final List<Response.Listener<WxUserLoginResult>> successListeners;
    private final List<Response.ErrorListener> errorListeners;

    /**
     * Null until a login or bind response parses successfully. A null parse result leaves it null
     * again.
     */
    private WxUserLoginResult userLoginResult;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;

    /**
     * 用户注册时间
     */
    private long ctime;
    /**
     * 上次同步时间
     */
    private long syncTime;

    /**
     * Identifier of the MMKV store that the constructor, setSyncTime and saveCtime all open.
     */
    private static final String userMmkvId = StringDecoder.decode("");
    private static final String ctimeKey = StringDecoder.decode("");


    private static final String syncTimeKey = StringDecoder.decode("");

    public UserBindManager(Context context) {
        netController = new CoinNetController(context);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();

        // MMKV returns 0 for a missing key, so a fresh install starts with ctime and syncTime at
        // 0.
        MMKV kv = AdLoadStats.getMmkv(userMmkvId);
        ctime = kv.decodeLong(ctimeKey);
        syncTime = kv.decodeLong(syncTimeKey);
    }

    /**
     * A non-null cached result is delivered synchronously to loginHandler. In that case
     * errorHandler is never used and no request is made.
     */
    public void loadUserLogin(Response.Listener<WxUserLoginResult> loginHandler, Response.ErrorListener errorHandler) {
        if (userLoginResult != null) {
            if (loginHandler != null) {
                loginHandler.onResponse(userLoginResult);


            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        } else {
            // Empty lists are taken to mean no request is in flight; the callbacks below clear the
            // lists to restore that state. Example: if the first caller passes both handlers as
            // null, the lists stay empty. A second call made before the response then starts
            // another request.
            if (successListeners.isEmpty() && errorListeners.isEmpty()) {
                if (loginHandler != null) {
                    successListeners.add(loginHandler);
                }
                if (errorHandler != null) {
                    errorListeners.add(errorHandler);
                }


                netController.requestSecondary(response -> {
                    // If parsing yields null, the queued listeners are still called, with null.
                    // The cache stays empty, so the next loadUserLogin requests again.
                    userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                    if (userLoginResult != null) {
                        ActivateHelper.getInstance().onLoginResult(true);

                        bindWeixinFlag = userLoginResult.isBindWeixinFlag();
                        bindAliFlag = userLoginResult.isBindAliFlag();
                        // Passes the server's current timestamp to TimeCompat along with the
                        // binding flags.
                        TimeCompat.updateCurrentTime(userLoginResult.getCurrentTimeStamp());


                        saveCtime(userLoginResult.getCtime());
                    }
                    for (Response.Listener<WxUserLoginResult> listener : successListeners) {
                        if (listener != null) {
                            listener.onResponse(userLoginResult);
                        }
                    }
                    // Both lists are cleared after notifying, so the next uncached call starts a
                    // fresh request instead of queuing forever.
                    successListeners.clear();
                    errorListeners.clear();

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                }, error -> {
                    // No result is cached on error, so the next loadUserLogin call retries the
                    // request.
                    ActivateHelper.getInstance().onLoginResult(false);

                    for (Response.ErrorListener errorListener : errorListeners) {
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                    }
                    successListeners.clear();
                    errorListeners.clear();

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                });


                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            } else {
                // 请求中，将回调添加进去
                if (loginHandler != null) {
                    successListeners.add(loginHandler);


                }
                if (errorHandler != null) {
                    errorListeners.add(errorHandler);
                }
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

            }
        }
    }

    /**
     * 根据微信登录结果绑定微信，并保存用户信息
     */
    public void loginWithWx(WxLoginResult wxCodeLoginResult, Response.Listener<WxUserLoginResult> responseListener, Response.ErrorListener errorListener) {
        // A null login result is reported to errorListener without any network call.
        if (wxCodeLoginResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }
        WxLoginResult.UserInfo userInfo = wxCodeLoginResult.getUserInfo();
        // When userInfo is missing, the nickname and icon are sent as empty strings.
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String iconUrl = userInfo != null ? userInfo.getIconUrl() : "";
        netController.bindWx(iconUrl, nickName, wxCodeLoginResult.getOpenId(), wxCodeLoginResult.getUnionId(), response -> {
            ErrorFormatter.newBuilder("").append(StringDecoder.decode("")).append(response).toString();
            userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);

            saveCtime(userLoginResult.getCtime());

            // The flag is only ever raised here, never reset to false by a response.
            if (userLoginResult != null && userLoginResult.isBindWeixinFlag()) {
                bindWeixinFlag = true;


            }
            if (responseListener != null) {
                responseListener.onResponse(userLoginResult);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }, new ForwardingErrorListener(errorListener));

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * 不进行用户登录，而是直接进行微信的数据绑定
     */
    public void bindWeixin(String nickName, String iconUrl, String openId, String unionId) {
        // Already bound: returns without a request.
        if (bindWeixinFlag) {

            if (67108864L > ErrorFormatter.toNumber("", "")) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }
        // No callback reaches the caller. Success updates state through handleWxBindResponse, and
        // errors go only to the shared LoggingErrorListener.
        netController.bindWx(iconUrl, nickName, openId, unionId, response -> handleWxBindResponse(response), LoggingErrorListener.instance);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Applies a bind response the same way loginWithWx's success path does: replaces the cached
     * result, persists ctime and raises bindWeixinFlag. It notifies no listener.
     */
    private void handleWxBindResponse(JSONObject response) {
        ErrorFormatter.newBuilder("").append(StringDecoder.decode("")).append(response).toString();
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveCtime(userLoginResult.getCtime());
        if (userLoginResult != null && userLoginResult.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }


    }

    public boolean isBindWeixinFlag() {


        boolean bindWeixinFlag1 = bindWeixinFlag;


        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bindWeixinFlag1;
    }

    /**
     * Takes effect only when aliUserId is non-empty and a login result is cached. It updates both
     * the field and the cached result so that isBindAliFlag and getUserLoginResult agree.
     * Otherwise it does nothing and nothing is persisted.
     */
    public void markAliBound(String aliUserId) {
        if (!TextUtils.isEmpty(aliUserId) && userLoginResult != null) {
            userLoginResult.setAliUserId(aliUserId);


            bindAliFlag = true;
            userLoginResult.setBindAliFlag(true);
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return;
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    public boolean isBindAliFlag() {
        boolean bindAliFlag1 = bindAliFlag;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bindAliFlag1;

    }

    public WxUserLoginResult getUserLoginResult() {


        WxUserLoginResult userLoginResult1 = userLoginResult;


        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userLoginResult1;
    }

    /**
     * Sends the query only when a login result is cached. Otherwise it reports a VolleyError
     * synchronously, so errorListener must be non-null in that case.
     */
    public void queryUserInfo(String type, Response.Listener<JSONObject> handler, Response.ErrorListener errorListener) {
        if (userLoginResult != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put(StringDecoder.decode(""), type);
            netController.postJsonArray(param, handler, errorListener);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

        }

    }


    /**
     * Same request and same null-result precondition as queryUserInfo.
     */
    public void queryUserInfoAsync(String type, Response.Listener<JSONObject> handler, Response.ErrorListener errorListener) {
        if (userLoginResult != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put(StringDecoder.decode(""), type);
            netController.postJsonArray(param, handler, errorListener);


            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }
    }

    /**
     * 保存上次同步时间，为 0 时忽略
     */
    public void setSyncTime(long syncTime) {
        if (syncTime == 0) {

            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        // The field is updated before writing to MMKV, so getEffectiveSyncTime sees the new value
        // immediately and after a restart.
        this.syncTime = syncTime;
        MMKV kv = AdLoadStats.getMmkv(userMmkvId);
        kv.encode(syncTimeKey, this.syncTime);


        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * 上次同步时间，未同步过时返回用户注册时间
     */
    public long getEffectiveSyncTime() {
        // Example: with syncTime 0 and ctime 5000 it returns 5000. After setSyncTime(7000) it
        // returns 7000.
        if (syncTime > 0) {

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return syncTime;
        } else {
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return ctime;
        }
    }


    /**
     * 用户注册时间
     */
    public long getCtime() {
        long ctime1 = this.ctime;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return ctime1;
    }

    /**
     * A zero ctime in a response is skipped, so a reply without a registration time keeps the
     * stored value.
     */
    private void saveCtime(long ctime) {
        if (ctime == 0) {
            for (int i = 0; i < 10; i++) {
            }

            return;
        }

        this.ctime = ctime;
        MMKV kv = AdLoadStats.getMmkv(userMmkvId);
        kv.encode(ctimeKey, this.ctime);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Unlike loadUserLogin, this uses requestPrimary and does not consult the cached result or the
     * pending-listener lists. ChainedErrorListener receives both the response and error listeners.
     */
    public void fetchUserLogin(Response.Listener<WxUserLoginResult> responseListener, Response.ErrorListener errorListener) {
        netController.requestPrimary(new WxLoginResponseListener(responseListener)
                , new ChainedErrorListener(responseListener, errorListener));

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
