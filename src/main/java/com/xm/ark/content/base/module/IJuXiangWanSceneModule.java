/*
 * Declares a scene module that takes a listener, a label for what to show, and a start call that
 * needs an activity and scene config. Its fallback logs one shared not-supported message from each
 * of the three methods and keeps no state, so calls in any order have no effect beyond logging.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanLabel;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanListener;

/**
 * Keep stops code shrinking from removing or renaming this type, so it can still be found by name
 * at runtime.
 */
@Keep
public interface IJuXiangWanSceneModule extends IContentModule {
    void setListener(JuXiangWanListener juXiangWanListener);

    void setShowModule(JuXiangWanLabel juXiangWanLabel);

    void startSdk(Activity activity, SceneConfig sceneConfig);

    @Keep
    public final class DefaultModule extends IContentModule.BaseDefaultModule implements IJuXiangWanSceneModule {
        /**
         * Resolved once when the class loads and shared by all three methods.
         */
        private static final String ERROR_MSG = StringLookup.lookup("");

        public void setListener(JuXiangWanListener juXiangWanListener) {
            // The listener is not stored, so it will never receive callbacks from this fallback.
            ContentLog.notSupport(ERROR_MSG);
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
        }

        public void setShowModule(JuXiangWanLabel juXiangWanLabel) {
            // The label is discarded and only the message is logged.
            ContentLog.notSupport(ERROR_MSG);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void startSdk(Activity activity, SceneConfig sceneConfig) {
            // Nothing is started; the activity and scene config are not used.
            ContentLog.notSupport(ERROR_MSG);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
