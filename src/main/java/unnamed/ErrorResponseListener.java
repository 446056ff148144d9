/*
 * Volley error listener that passes a request failure's message on to a common request listener.
 */
package unnamed;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public ErrorResponseListener(ICommonRequestListener iCommonRequestListener) {
        this.listener = iCommonRequestListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The message may be null when the VolleyError carries none, and it is passed on as null.
        this.listener.onFail(volleyError.getMessage());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
