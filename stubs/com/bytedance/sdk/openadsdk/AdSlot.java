/*
 * Stand-in for the CSJ ad SDK's ad request (not served): it keeps the position id and the bid it is given.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    String bid;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setPrimeRit(String primeRit) { return this; }
        public Builder setAdloadSeq(int seq) { return this; }
        public Builder supportRenderControl() { return this; }
        public Builder withBid(String bid) { slot.bid = bid; return this; }
        public AdSlot build() { return slot; }
    }
}
