package com.xm.ark.adcore.core;

/**
 * A listener that stands between a loader and the listener it was given, and hands that one out.
 */
public interface IAdListenerProxy extends IAdListener2 {
    IAdListener getSourceListener();

    @Override
    default void onAdDestroy(Object extra) {
    }
}
