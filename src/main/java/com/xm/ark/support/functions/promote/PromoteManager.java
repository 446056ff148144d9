/*
 * Resolves a promotion id to a link and opens it. getInstance hands out one shared manager;
 * getLink answers from an in-memory per-id cache or asks PromoteNetController for the link, caches
 * the returned string and passes it through deliverLink to the caller's IPromoteCallback. jumpLink
 * builds on getLink, launching an address built around the link on success and showing a short
 * toast on failure. The callback may run at once (invalid id or cache hit) or later from a Volley
 * listener.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

import org.json.JSONObject;

public class PromoteManager {
    private Context appContext;
    private PromoteNetController netController;
    /**
     * Links returned by the server, keyed by promotion id; entries are added only on network
     * success and never removed, so an empty result is cached too and later reported as failure
     * without a new request.
     */
    private java.util.Map<Integer, String> linkCache = new java.util.HashMap<>();

    /**
     * The application context is kept for jumpLink's launch and toast calls, while the network
     * controller receives the context exactly as passed.
     */
    public PromoteManager(Context context) {
        netController = new PromoteNetController(context);
        appContext = context.getApplicationContext();
    }

    private static volatile PromoteManager instance;
    /**
     * Double-checked locking on the volatile field creates the manager once; the context passed on
     * any later call is ignored.
     */
    public static PromoteManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PromoteManager.class) {
                if (instance == null) {
                    instance = new PromoteManager(context);
                }
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return instance;
    }

    /**
     * Success needs a link that is neither null, empty nor equal to one fixed sentinel string; in
     * those three cases the callback gets false and a null link.
     */
    private void deliverLink(String link, IPromoteCallback callback) {
        if (TextUtils.isEmpty(link) || link.equals(StringDecoder.decode(""))) {
            callback.getLinkResult(false, null);  
        } else {
            callback.getLinkResult(true, link);
        }

        if (System.currentTimeMillis() < (long) android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Ids of zero or below fail at once without touching the cache or the network.
     */
    public void getLink(int promoteId, IPromoteCallback callback) {
        if (promoteId <= 0) {
            callback.getLinkResult(false, null);

            if ((android.os.Build.BRAND.equals("noah")) && (System.currentTimeMillis() < (long) android.os.Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }

            return;
        }

        // containsKey is used instead of a null check on get, so a cached empty string still
        // counts as a hit; for example, if id 5 once returned "", later calls fail immediately.
        if (linkCache.containsKey(promoteId)) {
            deliverLink(linkCache.get(promoteId), callback);

            if (System.currentTimeMillis() < (long) android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }

        netController.getPromoteLink(promoteId,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optString gives an empty string when the field is absent, so a reply
                        // without the link is cached and then delivered as a failure.
                        String promoteLink = response.optString(StringDecoder.decode(""));
                        linkCache.put(promoteId, promoteLink);
                        deliverLink(promoteLink, callback);

                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are not cached, so a later call for the same id sends the request
                        // again.
                        callback.getLinkResult(false, null);

                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Fire-and-forget wrapper over getLink; it returns before the link arrives when a request is
     * needed.
     */
    public void jumpLink(int promoteId) {
        getLink(promoteId, new IPromoteCallback() {
            @Override
            public void getLinkResult(boolean success, String link) {
                if (success) {
                    // The link is placed between two fixed strings to form the launch target.
                    LaunchUtils.dispatchLaunch(appContext, StringDecoder.decode("") + link + StringDecoder.decode(""));
                } else {

                    ToastUtils.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }
}
