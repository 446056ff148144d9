/*
 * Declares a novel-content module that also says whether app logging is enabled. Its fallback
 * keeps logging off and only logs a not-supported notice when a novel is requested.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.NovelApi;
import com.xm.ark.content.base.novel.NovelParams;

public interface ICsjNovelModule extends IContentModule, NovelApi {
    boolean appLogEnable();

    public final class DefaultModule extends IContentModule.BaseDefaultModule implements ICsjNovelModule {
        public boolean appLogEnable() {
            for (int i = 0; i < 10; i++) {
            }
            // The fallback always reports logging as disabled.
            return false;
        }

        public void loadNovel(Activity activity, NovelParams novelParams, ContentConfig contentConfig) {
            // No novel is opened; the activity, params and config are ignored and only a notice is
            // logged.
            ContentLog.notSupport(StringLookup.lookup(""));
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
