/*
 * Volley error callback bound to a KuaishouBiddingAdLoader; onErrorResponse reads neither the
 * error nor owner, so failures change no loader state.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

public final class RequestErrorListener implements Response.ErrorListener {
    public final KuaishouBiddingAdLoader owner;

    @Override
    public final void onErrorResponse(VolleyError error) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public RequestErrorListener(KuaishouBiddingAdLoader owner) {
        this.owner = owner;
    }
}
