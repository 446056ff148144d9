package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

/**
 * Stand-in for the UROI ad-revenue SDK's ad record (the SDK is not served): the builder keeps what it is given.
 */
public final class UroiAdInfo {
    public String adType;
    public UROIAdEnum.Operate operate;
    public UROIAdEnum.ADN adn;
    public boolean adShow;
    public String adId;
    public String sdkVersion;
    public String requestId;
    public UROIAdEnum.UnionType unionType;
    public String ecpm;

    public static final class Builder {
        private final UroiAdInfo info = new UroiAdInfo();

        public void setAdType(String adType) { info.adType = adType; }
        public void setOperate(UROIAdEnum.Operate operate) { info.operate = operate; }
        public void setAdn(UROIAdEnum.ADN adn) { info.adn = adn; }
        public void setAdShow(boolean adShow) { info.adShow = adShow; }
        public void setAdId(String adId) { info.adId = adId; }
        public void setSdkVersion(String sdkVersion) { info.sdkVersion = sdkVersion; }
        public void setRequestId(String requestId) { info.requestId = requestId; }
        public void setUnionType(UROIAdEnum.UnionType unionType) { info.unionType = unionType; }
        public void setEcpm(String ecpm) { info.ecpm = ecpm; }

        public UroiAdInfo build() {
            return info;
        }
    }
}
