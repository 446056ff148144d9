/*
 * Plain serializable holder for a scene's configuration: ad ids, place, platform name and scene
 * id. Fields are public and are also exposed through read-only getters, which return them
 * unchanged with no defaults.
 */
package com.xm.ark.content.base.model;

import java.io.Serializable;

public class SceneConfig implements Serializable {

    public String adId;
    public String adInsertId;
    public String id;
    public String placeId;
    public String platformName;
    public String sceneId;

    //===== getter start =====

    public String getAdId() {
        return adId;
    }

    public String getAdInsertId() {
        return adInsertId;
    }

    public String getId() {
        return id;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getSceneId() {
        return sceneId;
    }

}
