package com.xm.ark.base.common.statistics;

/**
 * A product's own statistics uploader, which the SDK loads by class.
 */
public interface IThirdPartyStatistics {
    void execUpload(android.content.Context context, String eventName, org.json.JSONObject eventInfo);
}
