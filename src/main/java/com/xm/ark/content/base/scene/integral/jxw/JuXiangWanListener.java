package com.xm.ark.content.base.scene.integral.jxw;

/** Hears the JuXiangWan scene (the platform is not in this build). */
public interface JuXiangWanListener {
}
