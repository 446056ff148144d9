/*
 * Declares a scene module that builds an entrance object from a string and a fragment from an
 * activity and three strings. Its fallback logs a shared not-supported message and still returns
 * new default objects, so callers get non-null results.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.scene.xiaoman.XiaomanEntrance;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;

/**
 * Keep stops code shrinking from removing or renaming this type, so it can be looked up by name.
 */
@Keep
public interface IXiaomanSceneModule extends IContentModule {
    XiaomanEntrance loadEntrance(String str);

    XiaomanFragment loadFragment(Activity activity, String str, String str2, String str3);

    @Keep
    public final class DefaultModule extends IContentModule.BaseDefaultModule implements IXiaomanSceneModule {
        /**
         * Resolved once at class load and reused by both methods.
         */
        private static final String ERROR_MSG = StringLookup.lookup("");

        public XiaomanEntrance loadEntrance(String str) {
            ContentLog.notSupport(ERROR_MSG);
            // A new default entrance is returned on each call, and the string argument is ignored.
            XiaomanEntrance.FunctionXiaomanEntrance functionXiaomanEntrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }
            return functionXiaomanEntrance;
        }

        public XiaomanFragment loadFragment(Activity activity, String str, String str2, String str3) {
            ContentLog.notSupport(ERROR_MSG);
            // A new default fragment is returned on each call; the activity and strings are not
            // used.
            XiaomanFragment.SimpleXiaomanFragment simpleXiaomanFragment = new XiaomanFragment.SimpleXiaomanFragment();
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return simpleXiaomanFragment;
        }
    }
}
