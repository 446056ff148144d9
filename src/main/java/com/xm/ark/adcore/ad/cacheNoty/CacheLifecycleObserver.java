/*
 * Ties an AdPositionCallback to a lifecycle: when the owner reaches ON_DESTROY, the callback is
 * removed from AdCacheMonitor so a destroyed owner gets no more cache updates.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quavafen.callshow.StringDecoder;

import unnamed.ErrorFormatter;

public final class CacheLifecycleObserver implements LifecycleEventObserver {
    public final AdPositionCallback callback;

    public CacheLifecycleObserver(AdPositionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ErrorFormatter.newBuilder("")
                    .append(StringDecoder.decode(""))
                    .append(callback).toString();
            // Other lifecycle events leave the registration in place, so removal happens only on
            // destroy.
            AdCacheMonitor.removeAd(callback);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
