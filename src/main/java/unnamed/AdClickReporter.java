package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.xm.ark.base.net.NetWorker;

/** Counts an ad's click with the ad's own click url. */
public final class AdClickReporter {
    private static AdClickReporter instance;
    private final Context context;

    private AdClickReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdClickReporter getInstance(Context context) {
        if (instance == null) {
            instance = new AdClickReporter(context);
        }
        return instance;
    }

    public void reportClick(String clickUrl) {
        if (!TextUtils.isEmpty(clickUrl)) {
            NetWorker.getRequestQueue(context).add(new StringRequest(Request.Method.GET, clickUrl, null, null));
        }
    }
}
