/*
 * Gives empty bodies for the VideoADExpandListener callbacks, which cover ad request, success,
 * failure, fill failure, playback, click and show. Each event and its map is discarded unless a
 * subclass overrides that callback, so a subclass only writes the handlers it needs.
 */
package com.xm.ark.content.base.video;

import java.util.Map;

public class SimpleVideoADExpandListener implements VideoADExpandListener {
    @Override
    public void onAdRequest(Map<String, Object> map) {

    }

    @Override
    public void onAdRequestSuccess(Map<String, Object> map) {

    }

    @Override
    public void onAdRequestFail(int i, String s, Map<String, Object> map) {

    }

    @Override
    public void onAdPlayStart(Map<String, Object> map) {

    }

    @Override
    public void onAdFillFail(Map<String, Object> map) {

    }

    @Override
    public void onAdPlayPause(Map<String, Object> map) {

    }

    @Override
    public void onAdPlayContinue(Map<String, Object> map) {

    }

    @Override
    public void onAdPlayComplete(Map<String, Object> map) {

    }

    @Override
    public void onAdClicked(Map<String, Object> map) {

    }

    @Override
    public void onAdShow(Map<String, Object> map) {

    }
}
