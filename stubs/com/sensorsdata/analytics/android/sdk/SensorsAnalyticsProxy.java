/*
 * Stand-in for SensorsAnalyticsProxy, which the served SensorsAnalyticsSDK does not hold: SensorsTracker
 * puts one, wrapping the SDK instance, into the SDK's cache by reflection.
 */
package com.sensorsdata.analytics.android.sdk;

public class SensorsAnalyticsProxy {
    private final SensorsDataAPI api;

    public SensorsAnalyticsProxy(SensorsDataAPI api) {
        this.api = api;
    }
}
