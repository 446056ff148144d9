package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener {
  public final KuaishouBiddingAdLoader listener;

  public VolleyErrorListener(KuaishouBiddingAdLoader listener) {
    this.listener = listener;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Only the log messages are built; the error is not handled further.
    com.quavafen.callshow.StringDecoder.decode("");
    com.quavafen.callshow.StringDecoder.decode("");
  }
}
