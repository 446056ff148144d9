/*
 * Volley response listener bound to one BiddingAdLoader2; each response body is cast to String and
 * the loader must be non-null.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class ResponseCallbackListener implements Response.Listener {
    public final BiddingAdLoader2 target;
    @Override
    public final void onResponse(Object it) {
        BiddingAdLoader2 loader = this.target;
        // A body that is not a String throws ClassCastException.
        String result = (String)it;
        Objects.requireNonNull(loader);
        StringDecoder.decode("");
      }


    public ResponseCallbackListener(BiddingAdLoader2 target) {
        this.target = target;
    }
}
