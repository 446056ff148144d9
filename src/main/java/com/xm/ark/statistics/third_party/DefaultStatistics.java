package com.xm.ark.statistics.third_party;

import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/**
 * The uploader of a product that names no statistics of its own: it uploads nothing.
 */
public class DefaultStatistics implements IThirdPartyStatistics {
    @Override
    public void execUpload(Context context, String eventName, JSONObject eventInfo) {
    }
}
