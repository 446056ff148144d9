package com.xm.ark.adcore.ad.statistics.bean;

/**
 * A record that the ad statistics upload as one event, field by field.
 */
public class AdStatsObject {
}
