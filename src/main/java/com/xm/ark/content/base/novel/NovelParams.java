package com.xm.ark.content.base.novel;

/** What the app asks of a novel platform (no platform is in this build). */
public final class NovelParams {
}
