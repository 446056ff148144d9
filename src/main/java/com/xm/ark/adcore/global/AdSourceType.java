package com.xm.ark.adcore.global;

/**
 * Kind of an ad that a source serves.
 */
public enum AdSourceType {
    BANNER,
    FEED,
    FULL_VIDEO,
    INTERACTION,
    REWARD_VIDEO,
    SPLASH,
    OTHER,
    ERROR;

    /** The type's name as the statistics send it. */
    public String getType() {
        return name();
    }
}
