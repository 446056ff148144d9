/*
 * Declares the host operations for SDK, analytics and log setup, ad availability checks and ad
 * requests, config fetching, event reporting and privacy and debug switches. Asynchronous results
 * come back through IResponse callbacks instead of return values.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

public interface ApiCallbacks {
    void initSdk(Application app);
    void checkAdEnabled(Context ctx, IResponse<Boolean> cb);
    void requestAd(Context ctx, boolean testMode, String posId, boolean loadOnly, IResponse<Object> cb);
    void checkInstalled(IResponse<Boolean> cb);
    void release();
    void initAdSdk(Application app);
    void initAnalytics(Application app);
    void reportEvent(String data);
    void initLog(Application app);
    void fetchConfig(IResponse<JSONObject> cb);
    void startService(Context ctx);
    void setPrivacy(Application app, boolean enabled);
    void setDebug(Application app, boolean enabled);
}
