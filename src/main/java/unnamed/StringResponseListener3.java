/*
 * A Volley response listener bound to one BiddingAdLoader2. Each response is cast to String, which
 * throws ClassCastException for other types. A null target makes onResponse throw
 * NullPointerException.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

import com.quavafen.callshow.StringDecoder;

public final class StringResponseListener3 implements Response.Listener {
    public final BiddingAdLoader2 target;

    @Override
    public final void onResponse(Object o) {
        BiddingAdLoader2 target = this.target;
        String response = (String) o;
        Objects.requireNonNull(target);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public StringResponseListener3(BiddingAdLoader2 biddingAdLoader2) {
        this.target = biddingAdLoader2;
    }
}
