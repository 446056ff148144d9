package com.xm.ark.adcore.ad.statistics.bean;

/**
 * An error line of the ad SDK.
 */
public class ErrorLogBean extends AdStatsObject {
    public String tag;
    public String msg;
}
