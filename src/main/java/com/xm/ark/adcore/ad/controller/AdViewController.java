package com.xm.ark.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

/**
 * Watches the caller's container of a rendered native ad: when the ad's view is taken out of it, the
 * listener hears of it (the loader then unregisters the ad).
 */
public final class AdViewController {
    private AdViewController() {
    }

    public static void setupAdContainer(ViewGroup container, ViewGroup content, ObservableRemoveView.RemoveListener listener) {
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child == content) {
                    container.setOnHierarchyChangeListener(null);
                    listener.onViewRemoved();
                }
            }
        });
    }
}
