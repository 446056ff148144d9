package com.xm.ark.content.base.module.api;

/** The JuXiangWan scene page of a position; the platform is not in this build, so it does nothing. */
public interface SceneJuXiangWanApi {

    class DefaultImpl implements SceneJuXiangWanApi {
    }
}
