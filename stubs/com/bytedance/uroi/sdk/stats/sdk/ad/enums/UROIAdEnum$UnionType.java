package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for the UROI ad-revenue SDK's price type enum (the SDK is not served).
 */
public enum UROIAdEnum$UnionType {
    unknown_price, waterfall_target
}
