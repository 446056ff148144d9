/*
 * Reports an event to a backend chosen by the module's network mode. getUrl turns a path into a
 * full address by picking a base address, and getFunName supplies a function segment. reportEvent
 * builds a two-field JSON body from the caller's data and a netStatus-dependent value, then sends
 * it as a POST through SecurityNetRequest. Neither the response nor an error reaches the caller,
 * so reporting is fire-and-forget.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigRequest extends BaseNetController {

    /**
     * Protected, so instances come from this package or subclasses; the context is kept by the
     * base class as mContext, which reportEvent later hands to the request builder.
     */
    protected AdConfigRequest(Context mContext) {
        super(mContext);
    }

    /**
     * Supplies the function segment that getUrl places between the base address and the path when
     * it composes the final URL.
     */
    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return funName;
    }

    /**
     * Looks up IModuleSceneAdService on every call, so a net mode change takes effect on the next
     * URL built; mode 0 selects one base address and any other value selects the other.
     */
    @Override
    protected String getUrl(String path) {
        int netMode = ModuleService.getService(IModuleSceneAdService.class).getNetMode();
        String url;
        if (netMode == 0) {
            url = StringDecoder.decode("");
            for (int i = 0; i < 10; i++) {}
        } else {
            url = StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        // NetSeverUtils.getUrl joins the chosen base, the function segment from getFunName and the
        // caller's path, so all three pieces must agree for the address to be valid.
        String resultUrl = NetSeverUtils.getUrl(url, getFunName(), path);

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return resultUrl;
    }

    /**
     * netStatus equal to 1 selects one value for the first body field and every other number
     * selects the other; data goes into the second field unchanged.
     */
    public void reportEvent(String data, final int netStatus) {
        JSONObject rootObjetc = new JSONObject();
        // A JSONException is only printed, so the request still goes out with whichever fields
        // were put before the failure.
        try {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            rootObjetc.put(StringDecoder.decode(""), StringDecoder.decode(netStatus == 1 ? "" : ""));
            rootObjetc.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The path is fixed for this method, so every event goes to the same endpoint, which
        // getUrl resolves for the current net mode.
        String url = getUrl(StringDecoder.decode(""));
        // The success listener calls only its own logSuccess helper and the error listener does
        // nothing, so no result or failure is passed back.
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(rootObjetc)
                .Method(Request.Method.POST)
                .Success(new Response.Listener<org.json.JSONObject>() {

                    public void logSuccess() {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onResponse(org.json.JSONObject response) {
                        logSuccess();
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        for (int i = 0; i < 10; i++) {}
                    }
                }).build();
        // Dispatches asynchronously through the request machinery; reportEvent returns before any
        // response arrives.
        request.request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


}
