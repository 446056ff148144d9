/*
 * Volley success listener that casts each bidding response to the CSJS2SBiddingBean.Resp type and
 * passes it straight to the wrapped ICommonRequestListener's onSuccess.
 */
package unnamed;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;

public final class CsjBiddingResponseListener implements Response.Listener {
    public final ICommonRequestListener listener;
    public final void onResponse(Object rawResponse) {
        ICommonRequestListener requestListener = this.listener;
        // The cast throws ClassCastException if the request delivers any other type, so the
        // request feeding this listener must parse into this bean.
        CSJS2SBiddingBean.Resp response = (CSJS2SBiddingBean.Resp) rawResponse;
        StringDecoder.decode("");
        StringDecoder.decode("");
        JsonFormat.printToString(response);
        requestListener.onSuccess(response);
        for (int i = 0; i < 10; i++) {}
    }

    public CsjBiddingResponseListener(ICommonRequestListener listener) {
        this.listener = listener;
    }
}
