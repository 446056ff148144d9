/*
 * Declares what a scene module must provide: a fragment, an entrance lookup reported to a
 * listener, and a way to launch its screen.
 */
package com.xm.ark.content.base.module.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xm.ark.content.base.scene.xiaoman.XiaomanEntranceListener;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;

public interface SceneXiaomanApi {

    /**
     * Fallback used when no real module is present: it gives a simple fragment and leaves the
     * other two calls as no-ops, so the listener passed to getEntrance is never called.
     */
    class DefaultImpl implements SceneXiaomanApi {

        @NonNull
        @Override
        public XiaomanFragment getFragment() {
            return new XiaomanFragment.SimpleXiaomanFragment();
        }

        @Override
        public void getEntrance(Context context, XiaomanEntranceListener listener) {

        }

        @Override
        public void startActivity(Context context) {

        }
    }

    @NonNull
    XiaomanFragment getFragment();

    void getEntrance(Context context, XiaomanEntranceListener listener);

    void startActivity(Context context);
}
