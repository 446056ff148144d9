package com.xm.ark.content.base.scene.xiaoman;

/** Hears the Xiaoman scene's entrance (the platform is not in this build). */
public interface XiaomanEntranceListener {
}
