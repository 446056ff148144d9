/*
 * Volley success listener tied to a BiddingAdLoader. On a response it ignores the payload and only
 * checks that the loader is non-null, throwing NullPointerException if it is null.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class StringResponseListener2 implements Response.Listener {
    public final BiddingAdLoader biddingAdLoader;

    public StringResponseListener2(BiddingAdLoader biddingAdLoader) {
        this.biddingAdLoader = biddingAdLoader;
    }

    @Override
    public final void onResponse(Object obj) {
        BiddingAdLoader biddingAdLoader = this.biddingAdLoader;
        Objects.requireNonNull(biddingAdLoader);
        StringDecoder.decode("");
    }
}
