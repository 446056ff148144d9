package com.xm.ark.content.base.video;

/** Gets the view of a video feed (no video platform is in this build). */
public interface VideoViewListener {
}
