package com.xm.ark.content.base.video;

/** Hears a video feed (no video platform is in this build). */
public interface VideoListener {
}
