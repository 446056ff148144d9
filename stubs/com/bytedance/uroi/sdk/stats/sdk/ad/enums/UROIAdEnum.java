package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for the UROI ad-revenue SDK's enums (the SDK is not served): ad network, ad operation and price type.
 */
public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }

    public enum Operate {
        ad_request, ad_show, ad_click, ad_fill
    }

    public enum UnionType {
        unknown_price, waterfall_target
    }
}
