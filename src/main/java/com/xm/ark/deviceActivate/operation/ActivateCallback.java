package com.xm.ark.deviceActivate.operation;

/**
 * DeviceActivate flow callback
 */
public interface ActivateCallback {

    /**
     * Called with the result of the device activation check.
     * @param privacyCallbackNeeded true if the public notice or logout flow has been started.
     */
    void onResult(boolean privacyCallbackNeeded);


    /**
     *  Called when the flow finishes and no pending activity was stored.
     */
    void onDone();
}
