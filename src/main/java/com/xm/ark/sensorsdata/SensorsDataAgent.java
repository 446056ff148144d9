package com.xm.ark.sensorsdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's analytics events: each is uploaded as its properties with its name, while the user's
 * privacy agreement stands.
 */
public final class SensorsDataAgent {
    private static final SensorsDataAgent INSTANCE = new SensorsDataAgent();
    private volatile boolean agreed = true;

    private SensorsDataAgent() {
    }

    public static SensorsDataAgent getInstance() {
        return INSTANCE;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void track(String event, JSONObject properties) {
        if (!agreed) {
            return;
        }
        try {
            JSONObject record = properties != null ? new JSONObject(properties.toString()) : new JSONObject();
            record.put("event", event);
            SensorsDataUploader.getInstance().uploadTrack(record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
