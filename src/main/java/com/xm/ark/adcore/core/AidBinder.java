/*
 * Decides whether the current aidValue still has to be bound to the user's uuid and, if so, asks
 * the user service to bind it. needsAidBinding is the gate. bindAid issues an asynchronous request
 * whose success listener writes the aid into preferences. checkRiskControl is a separate entry
 * point that runs only when the scene params enable aid risk management. It hands a
 * RiskControlCallback holding this binder and the params to the risk engine, so results arrive
 * through that callback rather than as a return value. aidValue must be set before bindAid is
 * called.
 */
package com.xm.ark.adcore.core;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sdk.engine.RiskControlEngine;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.AdLoadStats;

final class AidBinder {

    private static final String defaultKey = StringDecoder.decode("");

    // Preference key under which the last bound aid is stored
    private static final String lastAidKey = StringDecoder.decode("");

    String aidValue;
    String bindingUuid;
    int riskCode;

    /**
     * Returns true only when three things hold: the aid is non-empty, a user service exists whose
     * getWxUserInfo is non-null, and the aid differs from the value stored under lastAidKey. In
     * every other case it returns false, so a missing service or missing user info blocks binding
     * just as an unchanged aid does.
     */
    private boolean needsAidBinding(String aidValue) {

        if (TextUtils.isEmpty(aidValue)) {
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }

        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && userService.getWxUserInfo() != null) {
            // TextUtils.equals treats the null default as unequal to any non-empty aid, so when
            // nothing has been stored yet the check fails and binding goes ahead.
            if (TextUtils.equals(AdLoadStats.getPrefs(StringDecoder.decode(""))
                    .getString(lastAidKey, null), aidValue)) {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return true;
        }

        StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Returns early when no binding is needed or when the user service is absent. Otherwise it
     * only starts the request: the method returns before either listener runs.
     */
    void bindAid() {
        if (!needsAidBinding(aidValue)) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        StringDecoder.decode("");

        // Copied into a final local so the anonymous listeners can capture it, and so the stored
        // value is the aid that was sent even if the field changes before the response arrives.
        final String aid = aidValue;
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        userService.bindUuidFormAid(aid, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The aid is written to preferences only on a successful response. The error
                // listener writes nothing, so the stored state is left unchanged on failure.
                AdLoadStats.getPrefs(StringDecoder.decode(""))
                        .putString(StringDecoder.decode(""), aid);
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                for (int i = 0; i < 10; i++) {}
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decode("");
                StringDecoder.decode("");

                if (error == null) {
                    StringDecoder.decode("");
                } else {
                    error.getMessage();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A null params object, or params with aid risk management disabled, returns at once without
     * contacting the engine.
     */
    void checkRiskControl(SceneAdParams params) {

        if (params == null || !params.isEnableAidRiskManagement()) {

            StringDecoder.decode("");

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        RiskControlCallback callback = new RiskControlCallback(this, params);
        // The returned code is inspected only when logging is enabled. Only 0, 1, -1 and -2 have
        // branches; any other value skips them and nothing else depends on it.
        int code = RiskControlEngine.getUUID(callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");

            if (code == 0) {
                StringDecoder.decode("");
            } else if (code == 1) {
                StringDecoder.decode("");
            } else if (code == -1) {
                StringDecoder.decode("");
            } else if (code == -2) {
                StringDecoder.decode("");
            }

            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
