package com.xm.ark.content.base.network.stat;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.core.AdSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** A statistics event of the content SDK: its values and the config it concerns, sent through the SDK's analytics. */
public final class ContentStatistics {
    private final String event;
    private final JSONObject properties = new JSONObject();

    private ContentStatistics(String event) {
        this.event = event;
    }

    public static ContentStatistics newRequest(String event) {
        return new ContentStatistics(event);
    }

    public ContentStatistics put(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    /** Adds the fields of a content or scene config. */
    public ContentStatistics config(Object config) {
        if (config != null) {
            for (Map.Entry<String, Object> entry : JSON.parseObject(JSON.toJSONString(config)).entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public void request() {
        AdSdkManager.trackEvent(event, properties);
    }
}
