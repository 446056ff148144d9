/*
 * Volley success listener that, when a response arrives, writes the string given to the
 * constructor into a shared-preferences file through SharePrefenceUtils.
 */
package com.xm.ark.adcore.core;

import android.app.Application;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONObject;

public final class PrefSaveListener implements Response.Listener {
    public final Application application;
    public final String prefValue;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        Application application = this.application;
        String value = this.prefValue;
        // The response is cast to JSONObject, so any other response type throws
        // ClassCastException.
        JSONObject json = (JSONObject) response;
        new SharePrefenceUtils(application, StringDecoder.decode("")).putString(StringDecoder.decode(""), value);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public PrefSaveListener(Application application, String value) {
        this.application = application;
        this.prefValue = value;
    }
}
