package unnamed;

/** Which content the hot-word page shows: the content position and the Baidu sub-channel. */
public class ContentConfig {
    private final String contentId;
    private final String baiduSubChannelId;

    public ContentConfig(String contentId, String baiduSubChannelId) {
        this.contentId = contentId;
        this.baiduSubChannelId = baiduSubChannelId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getBaiduSubChannelId() {
        return baiduSubChannelId;
    }
}
