/*
 * Volley success listener that receives a bidding response for a BiddingAdLoader and does no
 * further work on it.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class EcpmResponseListener implements Response.Listener {
    public final BiddingAdLoader loader;

    public EcpmResponseListener(BiddingAdLoader biddingAdLoader) {
        this.loader = biddingAdLoader;
    }

    @Override
    public final void onResponse(Object obj) {
        BiddingAdLoader biddingAdLoader = this.loader;
        // The response must be a String; any other type throws a ClassCastException here.
        String str = (String) obj;
        // Throws NullPointerException when the loader was null.
        Objects.requireNonNull(biddingAdLoader);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
