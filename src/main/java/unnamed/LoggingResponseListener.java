/*
 * Volley listener that casts each response body to String and checks that the loader it was built
 * with is not null.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class LoggingResponseListener implements Response.Listener {
    public final KuaishouBiddingAdLoader loader;

    public LoggingResponseListener(KuaishouBiddingAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Throws NullPointerException if the listener was built with a null loader. A non-String
        // body has already failed the cast above.
        Objects.requireNonNull(this.loader);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
