/*
 * Declares a module that only offers video content; its fallback logs that video loading is not
 * supported.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.VideoApi;
import com.xm.ark.content.base.video.VideoParams;

public interface IKsModule extends IContentModule, VideoApi {
    public final class DefaultModule extends IContentModule.BaseDefaultModule implements IKsModule {
        public void loadVideo(Activity activity, VideoParams videoParams, ContentConfig contentConfig) {
            // Only logs a notice; the activity, params and config are not used.
            ContentLog.notSupport(StringLookup.lookup(""));
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
        }
    }
}
