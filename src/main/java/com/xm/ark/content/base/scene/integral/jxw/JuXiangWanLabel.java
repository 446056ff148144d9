package com.xm.ark.content.base.scene.integral.jxw;

/** The labels that the JuXiangWan scene shows (the platform is not in this build). */
public final class JuXiangWanLabel {
}
