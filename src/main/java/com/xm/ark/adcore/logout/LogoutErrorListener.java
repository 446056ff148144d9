/*
 * Volley failure callback for the logout config request. It shows a long toast over the hint
 * activity and ignores the error details, leaving the activity and its confirm panel open.
 */
package com.xm.ark.adcore.logout;

import android.os.Build;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

/**
 * 处理请求注销提交后的失败响应
 */
class LogoutErrorListener implements Response.ErrorListener {

    /**
     * Serves as the Toast context.
     */
    final LogoutHintActivity activity;

    LogoutErrorListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
