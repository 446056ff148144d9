package com.xm.ark.base.common.ad;

/**
 * Where in the app an ad is asked for: the entrance and the source page.
 */
public class SceneAdPath {
    private String activityEntrance;
    private String activitySource;

    public SceneAdPath() {
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public void setActivityEntrance(String activityEntrance) {
        this.activityEntrance = activityEntrance;
    }

    public void setActivitySource(String activitySource) {
        this.activitySource = activitySource;
    }

    public SceneAdPath(SceneAdPath path) {
        if (path != null) {
            activityEntrance = path.activityEntrance;
            activitySource = path.activitySource;
        }
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
