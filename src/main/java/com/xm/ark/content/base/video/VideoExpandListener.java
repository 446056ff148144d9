package com.xm.ark.content.base.video;

/** Hears a video's playback. */
public interface VideoExpandListener {
    void onPlay();

    void onPause();

    void onCompletion();

    void onError(int code, String message);

    void onContinue();

    void onPageClose();
}
