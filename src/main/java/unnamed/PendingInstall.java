package unnamed;

/**
 * An app that a clicked ad led to and that is not installed yet, with the click's statistics record.
 */
public class PendingInstall {
    private String packageName;
    private long createdAt;
    private String beanJson;
    private boolean reported;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getBeanJson() {
        return beanJson;
    }

    public void setBeanJson(String beanJson) {
        this.beanJson = beanJson;
    }

    public boolean isReported() {
        return reported;
    }
}
