package com.quavafen.callmodule.util;

import android.app.Activity;
import android.telecom.Call;

import com.quavafen.callmodule.call.CallManager;
import com.quavafen.callmodule.data.local.ObjectBox;
import com.quavafen.callmodule.data.model.CallLogEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The call log: calls are kept in memory as they end and written to the store on flush.
 */
public final class CallLogger {

    private static final List<CallLogEntity> pending = new ArrayList<>();

    private CallLogger() {
    }

    /** Logs the call that the in-call screen ends; state 1 when it was connected, 0 when not. */
    public static void log(Activity activity) {
        CallManager manager = CallManager.getInstance();
        Call call = manager.getActiveCall();
        long start = call == null || call.getDetails() == null ? 0 : call.getDetails().getConnectTimeMillis();
        String number = manager.getPhoneNumber();
        add(new CallLogEntity(number, SystemUtil.getContactName(number, activity), start,
                System.currentTimeMillis(), start > 0 ? 1 : 0));
    }

    public static synchronized void add(CallLogEntity entity) {
        pending.add(entity);
    }

    /** Writes the kept calls to the store. */
    public static synchronized void flush() {
        if (pending.isEmpty()) {
            return;
        }
        ObjectBox.INSTANCE.getStore().boxFor(CallLogEntity.class).put(pending);
        pending.clear();
    }
}
