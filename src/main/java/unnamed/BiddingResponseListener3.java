/*
 * Volley listener that casts a Kuaishou server-to-server bidding response to its protobuf Resp and
 * passes it to the wrapped ICommonRequestListener's onSuccess.
 */
package unnamed;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

public final class BiddingResponseListener3 implements Response.Listener {

    public final ICommonRequestListener listener;

    public BiddingResponseListener3(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object obj) {
        // A response of any other type throws ClassCastException here, before the listener is
        // called.
        KuaiShouS2SBiddingBean.Resp resp = (KuaiShouS2SBiddingBean.Resp) obj;
        StringDecoder.stringDecode("");
        StringDecoder.stringDecode("");
        JsonFormat.printToString(resp);
        this.listener.onSuccess(resp);
    }
}
