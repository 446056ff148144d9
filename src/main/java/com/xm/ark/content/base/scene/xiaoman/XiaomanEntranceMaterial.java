package com.xm.ark.content.base.scene.xiaoman;

/** One material of the Xiaoman scene's entrance. */
public final class XiaomanEntranceMaterial {
}
