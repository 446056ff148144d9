package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.adcore.global.AdSourceType;

/**
 * A loader bound to the page it is shown in: when that page is destroyed the loader is destroyed
 * with it; {@link #removeObserver()} lets go of the page.
 */
public abstract class LifeCycleLoader {
    private LifecycleOwner showOwner;
    private LifecycleEventObserver observer;

    public abstract void destroy();

    protected void preDoShow(Activity activity) {
        removeObserver();
        if (activity instanceof LifecycleOwner) {
            showOwner = (LifecycleOwner) activity;
            observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    onResume();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    onDestroy();
                    destroy();
                }
            };
            showOwner.getLifecycle().addObserver(observer);
        }
    }

    /** The page that shows the ad came back to the front. */
    protected void onResume() {
    }

    /** The page that shows the ad is destroyed; the ad is destroyed next. */
    protected void onDestroy() {
    }

    /** After the show, the container that a banner or feed ad was put in is shown. */
    protected void postDoShow(ViewGroup container, int positionType, AdSourceType[] containerTypes) {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    protected void removeObserver() {
        if (showOwner != null && observer != null) {
            showOwner.getLifecycle().removeObserver(observer);
        }
        showOwner = null;
        observer = null;
    }
}
