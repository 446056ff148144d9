package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for the UROI ad-revenue SDK's ad network enum (the SDK is not served); the code names it by its
 * binary name.
 */
public enum UROIAdEnum$ADN {
    bytedance_pangle, gdt, baidu, other
}
