/*
 * Holds display and callback settings for a video content view. Instances come from
 * newBuilder(contentId) and Builder.build, which copies the builder's values into a new
 * VideoParams through the public static setters. Those setters stay callable afterwards, so a
 * built instance can still be changed field by field. Builder defaults are: every visibility flag
 * true, dark mode false, bottom offset 0 and all listeners null; readers use the getters.
 */
package com.xm.ark.content.base.video;

public final class VideoParams {

    /** 是否展示 title */
    private boolean titleVisibility;

    /** 是否展示 播放按钮 */
    private boolean playVisibility;

    /** 是否展示 Bottom View */
    private boolean bottomVisibility;

    /** 是否展示 Close View */
    private boolean closeVisibility;

    /** 是否展示详情页 Close View */
    private boolean detailCloseVisibility;

    /** 详情页广告底部偏移 */
    private int detailAdBottomOffset;

    /** 是否使用夜间模式 */
    private boolean detailDarkMode;

    /**
     * Taken from the newBuilder argument with no null or empty check.
     */
    private String contentId;

    /**
     * The four listener fields stay null unless the matching Builder method was given a listener.
     */
    private VideoListener listener;

    private VideoClickListener clickListener;

    private VideoADExpandListener videoADExpandListener;

    private VideoExpandListener videoExpandListener;


    /**
     * The fields start at false, 0 or null here, but build assigns every one of them, so a built
     * instance holds the Builder's values.
     */
    private VideoParams() {
        //no instance
    }

    /**
     * Each static setter writes one field of the given instance and returns the value it stored,
     * not the instance, so calls cannot be chained; a null videoParams throws
     * NullPointerException.
     */
    public static boolean setPlayVisibility(VideoParams videoParams, boolean playVisibility) {
        videoParams.playVisibility = playVisibility;
        return playVisibility;
    }

    public static boolean setTitleVisibility(VideoParams videoParams, boolean titleVisibility) {
        videoParams.titleVisibility = titleVisibility;
        return titleVisibility;
    }

    public static boolean setBottomVisibility(VideoParams videoParams, boolean bottomVisibility) {
        videoParams.bottomVisibility = bottomVisibility;
        return bottomVisibility;
    }

    public static boolean setCloseVisibility(VideoParams videoParams, boolean closeVisibility) {
        videoParams.closeVisibility = closeVisibility;
        return closeVisibility;
    }

    public static boolean setDetailCloseVisibility(VideoParams videoParams, boolean detailCloseVisibility) {
        videoParams.detailCloseVisibility = detailCloseVisibility;
        return detailCloseVisibility;
    }

    /**
     * Replaces the id that newBuilder supplied.
     */
    public static String setContentId(VideoParams videoParams, String contentId) {
        videoParams.contentId = contentId;
        return contentId;
    }

    /**
     * Can swap the ad-event listener on an instance that is already built; passing null clears it.
     */
    public static VideoADExpandListener setVideoADExpandListener(VideoParams videoParams, VideoADExpandListener videoADExpandListener) {
        videoParams.videoADExpandListener = videoADExpandListener;
        return videoADExpandListener;
    }

    public static VideoExpandListener setVideoExpandListener(VideoParams videoParams, VideoExpandListener videoExpandListener) {
        videoParams.videoExpandListener = videoExpandListener;
        return videoExpandListener;
    }

    public static VideoListener setListener(VideoParams videoParams, VideoListener listener) {
        videoParams.listener = listener;
        return listener;
    }

    public static VideoClickListener setClickListener(VideoParams videoParams, VideoClickListener clickListener) {
        videoParams.clickListener = clickListener;
        return clickListener;
    }

    /**
     * Stored as given; there is no range check, so negative offsets pass through.
     */
    public static int setDetailAdBottomOffset(VideoParams videoParams, int detailAdBottomOffset) {
        videoParams.detailAdBottomOffset = detailAdBottomOffset;
        return detailAdBottomOffset;
    }

    public static boolean setDetailDarkMode(VideoParams videoParams, boolean detailDarkMode) {
        videoParams.detailDarkMode = detailDarkMode;
        return detailDarkMode;
    }

    /**
     * The only way to get a Builder, since its constructor is private; contentId is fixed for that
     * Builder's lifetime.
     */
    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }


    /**
     * Getters return whatever the last build or static setter stored; they compute nothing.
     */
    public boolean isTitleVisibility() {
        return titleVisibility;
    }

    public boolean isPlayVisibility() {
        return playVisibility;
    }

    public boolean isBottomVisibility() {
        return bottomVisibility;
    }

    public boolean isCloseVisibility() {
        return closeVisibility;
    }

    public boolean isDetailCloseVisibility() {
        return detailCloseVisibility;
    }

    public int getDetailAdBottomOffset() {
        return detailAdBottomOffset;
    }

    public String getContentId() {
        return contentId;
    }

    public VideoADExpandListener getVideoADExpandListener() {
        return videoADExpandListener;
    }

    public VideoExpandListener getVideoExpandListener() {
        return videoExpandListener;
    }

    public VideoListener getListener() {
        return listener;
    }

    public VideoClickListener getClickListener() {
        return clickListener;
    }

    public boolean isDetailDarkMode() {
        return detailDarkMode;
    }

    /**
     * Mutable staging object: each option method stores its value and returns this for chaining.
     */
    public static class Builder {
        private final String contentId;

        /**
         * Visibility options default to shown; only an explicit false hides an element.
         */
        private boolean playVisibility = true;

        private boolean titleVisibility = true;

        private boolean bottomVisibility = true;

        private boolean closeVisibility = true;

        private boolean detailCloseVisibility = true;

        /**
         * Left at 0 unless detailAdBottomOffset is called.
         */
        private int detailAdBottomOffset;

        /**
         * Dark mode is the one boolean option that defaults to false.
         */
        private boolean detailDarkMode = false;

        private VideoListener listener;

        private VideoClickListener clickListener;

        private VideoADExpandListener videoADExpandListener;

        private VideoExpandListener videoExpandListener;

        private Builder(String contentId) {
            this.contentId = contentId;
        }


        /**
         * Option methods may be called in any order and repeatedly; the last value set before
         * build wins.
         */
        public Builder playVisibility(boolean playVisibility) {
            this.playVisibility = playVisibility;
            return this;
        }

        public Builder videoExpandListener(VideoExpandListener videoExpandListener) {
            this.videoExpandListener = videoExpandListener;
            return this;
        }

        public Builder videoADExpandListener(VideoADExpandListener adExpandListener) {
            this.videoADExpandListener = adExpandListener;
            return this;
        }

        public Builder titleVisibility(boolean titleVisibility) {
            this.titleVisibility = titleVisibility;
            return this;
        }

        public Builder bottomVisibility(boolean bottomVisibility) {
            this.bottomVisibility = bottomVisibility;
            return this;
        }

        public Builder closeVisibility(boolean closeVisibility) {
            this.closeVisibility = closeVisibility;
            return this;
        }

        public Builder detailCloseVisibility(boolean detailCloseVisibility) {
            this.detailCloseVisibility = detailCloseVisibility;
            return this;
        }

        public Builder detailAdBottomOffset(int detailAdBottomOffset) {
            this.detailAdBottomOffset = detailAdBottomOffset;
            return this;
        }

        public Builder listener(VideoListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder clickListener(VideoClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder detailDarkMode(boolean detailDarkMode) {
            this.detailDarkMode = detailDarkMode;
            return this;
        }


        /**
         * Creates a fresh VideoParams on every call, so one Builder can produce several instances.
         * Options changed after a build affect only later builds, but listener objects are shared
         * by reference.
         */
        public VideoParams build() {
            VideoParams videoParams = new VideoParams();
            setListener(videoParams, listener);
            setClickListener(videoParams, clickListener);

            // The order of these setter calls does not matter, because each writes a separate
            // field.
            setPlayVisibility(videoParams, playVisibility);
            setTitleVisibility(videoParams, titleVisibility);
            setBottomVisibility(videoParams, bottomVisibility);
            setCloseVisibility(videoParams, closeVisibility);
            setDetailCloseVisibility(videoParams, detailCloseVisibility);
            setDetailAdBottomOffset(videoParams, detailAdBottomOffset);
            setDetailDarkMode(videoParams, detailDarkMode);

            // Comes from the final field captured in newBuilder, so every build of one Builder
            // carries the same id.
            setContentId(videoParams, contentId);

            setVideoADExpandListener(videoParams, videoADExpandListener);
            setVideoExpandListener(videoParams, videoExpandListener);
            return videoParams;
        }
    }

}
