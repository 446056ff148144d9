/*
 * Holds one process-wide helper bound to the application context and sends a product request.
 * requestProduct joins an API base URL, decoded fragments, a query built from the app channel and
 * the product id from the router's product service. It then sends a JSON request whose handlers
 * ignore the outcome. Any exception thrown while building or sending is caught and printed, so
 * callers get no sign of failure.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.network.ApiHelper;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.utils.ParamUtils;

public class RequestHelper {
    /**
     * This is the application context rather than the caller's, so the singleton does not keep an
     * Activity alive.
     */
    private Context appContext;
    private static RequestHelper instance;

    private RequestHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static RequestHelper getInstance(Context context) {

        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each building one. The context
        // from the first call wins, and later contexts are ignored.
        if (instance == null) {
            synchronized (RequestHelper.class) {

                if (instance == null) {
                    instance = new RequestHelper(context);
                }
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    public void requestProduct() {
        try {
            // The URL is assembled in this order: the ApiHelper base, a fragment, the query string
            // for the channel, another fragment, and then the product id.
            String url = ApiHelper.getFullUrl(
                    StringDecoder.decode("")) +
                    StringDecoder.decode("") +
                    ParamUtils.getBuilder().buildQuery(
                            ChannelResolver.getChannel(appContext)
                            , StringDecoder.decode("")) +
                    StringDecoder.decode("") +
                    RouterManager.getInstance().getProductService().getPrdId()
                    ;

            // The builder is cast to Request2 to send the request; if it is some other type, the
            // ClassCastException lands in the catch below.
            RequestBuilder builder = ApiHelper.buildJsonRequest(url);
            ((Request2) builder).request(new IResponse<Object>() {
                // A failure is not passed on to anything the caller can see.
                @Override
                public void onFailure(String errMsg, String response) {

                    if (ErrorFormatter.parseCode("", "") < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onSuccess(Object response) {

                    StringDecoder.decode("");

                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
