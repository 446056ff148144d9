package com.xm.ark.adcore.ad.data;

import java.util.List;

/**
 * The high-eCPM pool's config: per position type, the pool id and its ad lists; items that the server
 * could not fill come as error items.
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> successItems;
    public List<ErrorPositionConfigItem> errorItems;

    public static class HighEcpmPositionConfigItem {
        private int adPositionType;
        private String adPoolId;
        private List<PositionConfigBean.PositionConfigItem> adConfig;
        private List<PositionConfigBean.PositionConfigItem> bidConfigs;
        public String errorMsg;

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPoolId() {
            return adPoolId;
        }

        public void setAdPoolId(String adPoolId) {
            this.adPoolId = adPoolId;
        }

        public List<PositionConfigBean.PositionConfigItem> getAdConfig() {
            return adConfig;
        }

        public void setAdConfig(List<PositionConfigBean.PositionConfigItem> adConfig) {
            this.adConfig = adConfig;
        }

        public List<PositionConfigBean.PositionConfigItem> getBidConfigs() {
            return bidConfigs;
        }

        public void setBidConfigs(List<PositionConfigBean.PositionConfigItem> bidConfigs) {
            this.bidConfigs = bidConfigs;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
