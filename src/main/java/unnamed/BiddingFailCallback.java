package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * A bidding notice url (win or loss) that the network's server did not take: the notice is not sent again,
 * only logged.
 */
public final class BiddingFailCallback implements Response.ErrorListener {
    public final AdLoader loader;

    public BiddingFailCallback(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("BiddingFailCallback", loader.getPositionId() + ": " + error);
    }
}
