package com.xm.ark.content.base.info;

/** What the app asks of an info feed: its content position, page size, look and listener. */
public final class InfoParams {
    private final String contentId;
    private int pageSize;
    private int requestTimeout;
    private String localCity;
    private String baiduSubChannelId;
    private boolean darkMode;
    private InfoTextSize textSize;
    private InfoListener listener;

    private InfoParams(String contentId) {
        this.contentId = contentId;
    }

    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    public String getContentId() {
        return contentId;
    }

    public InfoListener getListener() {
        return listener;
    }

    public static final class Builder {
        private final InfoParams params;

        private Builder(String contentId) {
            params = new InfoParams(contentId);
        }

        public Builder pageSize(int pageSize) {
            params.pageSize = pageSize;
            return this;
        }

        public Builder requestTimeout(int requestTimeout) {
            params.requestTimeout = requestTimeout;
            return this;
        }

        public Builder localCity(String localCity) {
            params.localCity = localCity;
            return this;
        }

        public Builder baiduSubChannelId(String baiduSubChannelId) {
            params.baiduSubChannelId = baiduSubChannelId;
            return this;
        }

        public Builder darkMode(boolean darkMode) {
            params.darkMode = darkMode;
            return this;
        }

        public Builder textSize(InfoTextSize textSize) {
            params.textSize = textSize;
            return this;
        }

        public Builder listener(InfoListener listener) {
            params.listener = listener;
            return this;
        }

        public InfoParams build() {
            return params;
        }
    }
}
