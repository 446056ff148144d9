package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for the UROI ad-revenue SDK's ad operation enum (the SDK is not served).
 */
public enum UROIAdEnum$Operate {
    ad_request, ad_show, ad_click, ad_fill
}
