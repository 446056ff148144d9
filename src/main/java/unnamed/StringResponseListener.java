/*
 * Volley success listener tied to a BiddingAdLoader. Each response is cast to String, and a null
 * loader throws NullPointerException on the first response.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class StringResponseListener implements Response.Listener {
    public final BiddingAdLoader callback;

    public final void onResponse(Object rawResponse) {
        BiddingAdLoader handler = this.callback;
        String response = (String) rawResponse;
        Objects.requireNonNull(handler);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public StringResponseListener(BiddingAdLoader callback) {
        this.callback = callback;
    }
}
