/*
 * Stand-in for the Baidu ad SDK's feed ad with a video (not served): the placeholder has no video to preload.
 */
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    XAdNativeResponse(String positionId) {
        super(positionId);
    }

    public void preloadVideoMaterial() {
    }
}
