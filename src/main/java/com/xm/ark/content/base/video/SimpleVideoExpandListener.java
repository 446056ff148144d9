/*
 * Gives empty bodies for the VideoExpandListener playback, error and page-close callbacks, so a
 * subclass overrides only what it needs and other events are ignored.
 */
package com.xm.ark.content.base.video;

public class SimpleVideoExpandListener implements VideoExpandListener {
    @Override
    public void onPlay() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onContinue() {

    }

    @Override
    public void onPageClose() {

    }
}
