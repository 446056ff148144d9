/*
 * Bridges a Volley response to the ark request callback: each object delivered to onResponse is
 * cast to the GDT server-to-server bidding response and passed unchanged to the listener given at
 * construction.
 */
package unnamed;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.gdtcore.bidding.pb.GDTS2SBiddingBean;

public final class BiddingResponseListener implements Response.Listener {
    public final ICommonRequestListener callback;

    public BiddingResponseListener(ICommonRequestListener callback) {
        this.callback = callback;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ICommonRequestListener listener = this.callback;
        // The cast expects the request to have been parsed into a bidding response, and any other
        // object throws ClassCastException before onSuccess runs.
        GDTS2SBiddingBean.Resp bidResp = (GDTS2SBiddingBean.Resp) obj;
        StringDecoder.decode("");
        StringDecoder.decode("");
        JsonFormat.printToString(bidResp);
        listener.onSuccess(bidResp);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
