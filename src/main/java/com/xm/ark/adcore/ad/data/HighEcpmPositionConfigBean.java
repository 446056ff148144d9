package com.xm.ark.adcore.ad.data;

import java.util.List;

/**
 * The high-eCPM pool's config: per position type, the pool id and its ad lists (a position config of
 * its own); items that the server could not fill come as error items.
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> successItems;
    public List<ErrorPositionConfigItem> errorItems;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        private String adPoolId;
        public String errorMsg;
        /** the lowest eCPM a bid must reach to go into the pool */
        public Double bidLimitEcpm;

        public String getAdPoolId() {
            return adPoolId;
        }

        public void setAdPoolId(String adPoolId) {
            this.adPoolId = adPoolId;
        }

        public boolean isSuccess() {
            return this instanceof SuccessPositionConfigItem;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
