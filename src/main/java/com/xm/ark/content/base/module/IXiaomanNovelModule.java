/*
 * Declares a module that only offers novel content; its fallback logs that novel loading is not
 * supported.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.NovelApi;
import com.xm.ark.content.base.novel.NovelParams;

public interface IXiaomanNovelModule extends IContentModule, NovelApi {
    public final class DefaultModule extends IContentModule.BaseDefaultModule implements IXiaomanNovelModule {
        public void loadNovel(Activity activity, NovelParams novelParams, ContentConfig contentConfig) {
            // Only logs a notice; no novel screen is opened and the arguments are ignored.
            ContentLog.notSupport(StringLookup.lookup(""));
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
        }
    }
}
