package com.xm.ark.adcore.ad.data;

import java.util.List;

/**
 * The start preload's config: how many positions load at once, and which.
 */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
