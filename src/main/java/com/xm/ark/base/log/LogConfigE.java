package com.xm.ark.base.log;

/**
 * The SDK's log tags: each with the value that the log switches keep and a description for the debug page.
 */
public enum LogConfigE {
    USER_TAG("the user's account"), AD_LOAD("ad loading"), AD_SOURCE("ad sources");

    private final String desc;

    LogConfigE(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return name();
    }
}
