/*
 * Stand-in for the Kuaishou SDK's extra reward kind marker (not served).
 */
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
