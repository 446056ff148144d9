/*
 * Declares a content module that builds info-feed loaders and loads info content, plus a fallback
 * implementation for when no real provider is registered. The fallback's createLoader returns a
 * new plain loader, and its loadInfo only logs that the feature is not supported, so callers still
 * get a usable object back.
 */
package com.xm.ark.content.base.module;

import android.content.Context;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.InfoApi;

public interface IBaiduModule extends IContentModule, InfoApi {
    /**
     * Builds the loader that callers use to fetch info content for the given params and config.
     */
    InfoLoader createLoader(Context context, InfoParams infoParams, ContentConfig contentConfig);

    public final class DefaultModule extends IContentModule.BaseDefaultModule implements IBaiduModule {

        public InfoLoader createLoader(Context context, InfoParams infoParams, ContentConfig contentConfig) {
            // A fresh SimpleLoader is created on each call, and nothing is cached or shared
            // between calls.
            InfoLoader.SimpleLoader simpleLoader = new InfoLoader.SimpleLoader();
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return simpleLoader;
        }

        public void loadInfo(Context context, InfoParams infoParams, ContentConfig contentConfig) {
            // No content is loaded here; the call only logs a not-supported notice.
            ContentLog.notSupport(StringLookup.lookup(""));
            for (int i = 0; i < 10; i++) {
            }
        }
    }
}
