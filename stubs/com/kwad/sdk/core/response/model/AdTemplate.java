/*
 * Stand-in for the Kuaishou SDK's ad template (not served): the ad materials that the loaders read.
 */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
