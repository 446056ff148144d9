package com.xm.ark.content.base.module.api;

/** The content SDK's scene pages, by position. */
public interface SceneApi {
    SceneXiaomanApi launchXiaoman(String positionId);

    SceneJuXiangWanApi launchJuXiangWan(String positionId);
}
