package com.sdk.engine;

import java.util.UUID;

/**
 * Stand-in for the risk-control engine SDK ({@code com.sdk.engine}, not served): it reads no device and asks no
 * server. Its UUID is an id made on this machine for the process, handed to the callback at once.
 */
public final class RiskControlEngine {
    private static final String PROCESS_UUID = UUID.randomUUID().toString();

    private RiskControlEngine() {
    }

    /** The engine's answer. */
    public interface Callback {
        void onUUID(String uuid);
    }

    /** Asks for the device's UUID: 0 when the request is taken (its answer comes to the callback). */
    public static int getUUID(Callback callback) {
        callback.onUUID(PROCESS_UUID);
        return 0;
    }
}
