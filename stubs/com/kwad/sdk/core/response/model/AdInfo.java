/*
 * Stand-in for the Kuaishou SDK's ad material (not served): the fields that the loaders read. A placeholder
 * ad's material is empty.
 */
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
