package com.xm.ark.adcore.ad.statistics.bean;

/**
 * An error that a module reports through the ad module ({@code trackError}): its event, code and message.
 */
public class StatisticsEvent extends AdStatsObject {
    public String eventName;
    public String code;
    public String message;
}
