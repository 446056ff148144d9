package com.xm.ark.base.services.function.common;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * A code and a message that an SDK function answers with.
 */
public class CommonResp {
    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** The HTTP status of a failed request (or -1 when there was no answer) and the error's message. */
    public static CommonResp dealByVolleyError(VolleyError error) {
        NetworkResponse response = error == null ? null : error.networkResponse;
        return new CommonResp(response == null ? -1 : response.statusCode, error == null ? null : error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
