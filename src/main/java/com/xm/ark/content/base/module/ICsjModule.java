/*
 * Declares a module that offers both info and video content and says whether app logging is
 * enabled. Its fallback keeps logging off and only logs not-supported notices for loadInfo and
 * loadVideo, so callers can still call these methods without a real provider.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.InfoApi;
import com.xm.ark.content.base.module.api.VideoApi;
import com.xm.ark.content.base.video.VideoParams;

public interface ICsjModule extends IContentModule, InfoApi, VideoApi {
    /**
     * Tells callers whether the provider's app logging should be turned on.
     */
    boolean appLogEnable();

    public final class DefaultModule extends IContentModule.BaseDefaultModule implements ICsjModule {
        public boolean appLogEnable() {
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
            // The fallback always reports logging as disabled.
            return false;
        }

        public void loadInfo(Context context, InfoParams infoParams, ContentConfig contentConfig) {
            // Info loading is not done here; only a not-supported notice is logged.
            ContentLog.notSupport(StringLookup.lookup(""));
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
        }

        public void loadVideo(Activity activity, VideoParams videoParams, ContentConfig contentConfig) {
            // Video loading is not done here either; the activity and params are not used.
            ContentLog.notSupport(StringLookup.lookup(""));
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
