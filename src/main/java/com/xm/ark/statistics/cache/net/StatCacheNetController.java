package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.DefaultStatCallback;
import unnamed.StatCacheSource;
import unnamed.StatCacheWorker;
import unnamed.StatReporter;

/**
 * Sends the SDK's statistics through the local cache: each event is stored, and once enough wait they
 * go to the server in one batch; the server's answer marks which were taken. The statistics function's
 * name is not known, so it is empty.
 */
public class StatCacheNetController extends BaseNetController implements StatReporter, StatCacheSource {
    /** events that wait before a batch is sent */
    private static final int BATCH_SIZE = 10;

    private final StatCacheWorker worker;

    public StatCacheNetController(Context context) {
        super(context);
        worker = new StatCacheWorker(this, new DefaultStatCallback());
    }

    @Override
    protected String getFunName() {
        return "";
    }

    @Override
    public void sendStat(String eventName, JSONObject extras) {
        worker.recordEvent(eventName, extras);
        worker.scheduleTransfer(BATCH_SIZE);
    }

    @Override
    public void flush() {
        worker.scheduleTransfer(1);
    }

    public void upload(JSONObject batch) {
        requestBuilder().Url(getUrl("")).Json(batch).Success(worker::scheduleUpload).Fail(null).build().request();
    }
}
