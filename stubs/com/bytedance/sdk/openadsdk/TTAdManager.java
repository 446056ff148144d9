/*
 * Stand-in for the CSJ ad SDK's ad manager (not served): it makes the ad loaders; a bidding token is the
 * position id and the ad kind.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return slot.codeId + ":" + adType;
    }
}
