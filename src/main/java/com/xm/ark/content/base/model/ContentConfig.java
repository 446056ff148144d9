/*
 * Holds one content position's configuration, including ad-code ids that fastjson maps from the
 * server keys named in each JSONField annotation. It is Serializable, so the whole object can be
 * stored or passed around intact. getChannelId reduces the channel list to a single int with a
 * fallback. getSessionId creates a session id on first read and keeps returning it afterwards.
 */
package com.xm.ark.content.base.model;

import android.text.TextUtils;

import com.xm.ark.base.utils.SceneUtil;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ContentConfig implements Serializable {

    public String adPosId;
    public String contentPosName;

    /**
     * Only the first entry is read by getChannelId, which expects it to hold a decimal integer
     * string.
     */
    public List<String> channelIds;
    public String stgId;
    public String sourceId;
    public String platform;
    public String type;
    public String contentPosId;
    public String audienceId;
    public String promoteId;
    public String prdId;
    public String style;

    /**
     * Private so that reads go through getSessionId, which fills it on demand; setSessionId can
     * overwrite it.
     */
    private String sessionId;

    /**
     * 穿山甲插屏广告id
     */
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    /**
     * 穿山甲激励广告id
     */
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;

    /**
     * 穿山甲feed广告id - 章节前
     */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;

    /**
     * 穿山甲feed广告id - 章节间
     */
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;

    /**
     * 穿山甲banner广告id
     */
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;

    //===== methods start =====

    public int getChannelId() {
        // Each failure path falls back to DEFAULT_CHANNEL_BAIDU (1090): a null or empty list, an
        // empty first entry, or a non-numeric entry such as "abc" that Integer.parseInt rejects.
        // An entry of "12" yields 12.
        if (channelIds != null && !channelIds.isEmpty()) {
            String channelIdStr = channelIds.get(0);
            if (TextUtils.isEmpty(channelIdStr)) {
                return IContentConstants.DEFAULT_CHANNEL_BAIDU;
            }
            try {
                return Integer.parseInt(channelIdStr);
            } catch (Exception ignored) {
            }
            return IContentConstants.DEFAULT_CHANNEL_BAIDU;
        }
        return IContentConstants.DEFAULT_CHANNEL_BAIDU;
    }

    //===== getter start =====

    public String getSessionId() {
        // A null or empty id triggers generation, and the new id is stored so later calls, and any
        // serialized copy, keep the same value.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = SceneUtil.newSessionId();
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
