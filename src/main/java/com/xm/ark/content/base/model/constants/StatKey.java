/*
 * Property key names for statistics. Several match fields of ContentConfig and SceneConfig, such
 * as session id, stg id, source id, platform name, place id, channel id and scene id, and one
 * covers show duration. Each value is decoded through StringLookup when the interface initializes.
 */
package com.xm.ark.content.base.model.constants;

import com.quavafen.callshow.StringLookup;

public interface StatKey {

    String SESSION_ID = StringLookup.decode("");
    String INFO_POSITION_ID = StringLookup.decode("");
    String INFO_POSITION_NAME = StringLookup.decode("");
    String INFO_TYPE = StringLookup.decode("");
    String STG_ID = StringLookup.decode("");
    String SOURCE_ID = StringLookup.decode("");
    String PLATFORM_NAME = StringLookup.decode("");
    String PLACE_ID = StringLookup.decode("");
    String CHANNEL_ID = StringLookup.decode("");
    String AD_POSITION_ID = StringLookup.decode("");
    String SHOW_DURATION = StringLookup.decode("");
    String SCENE_ID = StringLookup.decode("");
    String SCENE_ID_DB = StringLookup.decode("");
    String AD_POSITION_ID_INSERT = StringLookup.decode("");
}
