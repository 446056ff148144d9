package com.xm.ark.content.base.video;

/** Hears clicks in a video feed (no video platform is in this build). */
public interface VideoClickListener {
}
