package com.xm.ark.adcore.core;

import com.sdk.engine.RiskControlEngine;

/**
 * The risk engine's UUID is the device's aid: the binder binds it to the user.
 */
final class RiskControlCallback implements RiskControlEngine.Callback {
    private final AidBinder binder;
    private final SceneAdParams params;

    RiskControlCallback(AidBinder binder, SceneAdParams params) {
        this.binder = binder;
        this.params = params;
    }

    @Override
    public void onUUID(String uuid) {
        binder.aidValue = uuid;
        binder.bindAid();
    }
}
