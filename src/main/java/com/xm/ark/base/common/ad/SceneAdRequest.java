package com.xm.ark.base.common.ad;

/**
 * One ask for an ad: the product or position id, and where it comes from.
 */
public class SceneAdRequest {
    private final String adProductId;
    private SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this(adProductId);
        this.adPath = adPath;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void setActivityEntrance(String activityEntrance) {
        path().setActivityEntrance(activityEntrance);
    }

    public void setActivitySource(String activitySource) {
        path().setActivitySource(activitySource);
    }

    private SceneAdPath path() {
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        return adPath;
    }

    public String getActivityEntrance() {
        return adPath == null ? null : adPath.getActivityEntrance();
    }

    public String getActivitySource() {
        return adPath == null ? null : adPath.getActivitySource();
    }
}
