package com.xm.ark.content.base.module.api;

import android.content.Context;

import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;

/** A platform that loads an info feed. */
public interface InfoApi {
    void loadInfo(Context context, InfoParams infoParams, ContentConfig contentConfig);
}
