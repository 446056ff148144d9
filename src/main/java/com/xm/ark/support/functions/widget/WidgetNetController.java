/*
 * Network client that requests the widget guide config as a GET with an empty JSON body through
 * the base controller's request builder. The JSON response or error goes to the given listeners.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

class WidgetNetController extends BaseNetController {
	private final String className = getClass().getSimpleName();

	WidgetNetController(Context ctx) {
		super(ctx);
	}

	@Override
	protected String getFunName() {
		return StringDecoder.decode("");
	}

	/**
	 * fetch widget config from server
	 */
	void fetchGuideConfig(final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// An exception while building or sending is printed and swallowed, and then neither
		// listener is called.
		String url = getUrl(StringDecoder.decode(""));
		JSONObject json = new JSONObject();
		try {
			requestBuilder().Url(url).Json(json)
																					 .Success(listener).Fail(errorListener)
																					 .Method(Request.Method.GET)
																					 .build().request();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
