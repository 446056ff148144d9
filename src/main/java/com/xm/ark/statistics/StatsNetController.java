/*
 * Sends statistics events over the network. uploadAsync hands the work to a shared cached-thread
 * executor, which runs uploadSync, and uploadSync passes the event name and payload to
 * StatCacheManager for sending, using the controller's stored context.
 */
package com.xm.ark.statistics;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import org.json.JSONObject;

import unnamed.StatCacheManager;

public class StatsNetController extends BaseNetController {
    protected StatsNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * Returns to the caller at once, so any outcome of the send is not reported back.
     */
    public void uploadAsync(final String eventName, final JSONObject payload) {
        CommonCachedExecutors.runInThread(new Runnable() {
            @Override
            public void run() {
                uploadSync(eventName, payload);
            }
        });
    }

    public void uploadSync(String eventName, JSONObject payload) {
        StatCacheManager.getInstance(mContext).sendStat(eventName, payload);
    }
}
