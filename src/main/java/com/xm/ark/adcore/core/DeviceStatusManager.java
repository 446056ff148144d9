package com.xm.ark.adcore.core;

/**
 * The device's status as the activation answer gives it.
 */
public final class DeviceStatusManager {
    private static final DeviceStatusManager INSTANCE = new DeviceStatusManager();
    private int status;

    private DeviceStatusManager() {
    }

    public static DeviceStatusManager getInstance() {
        return INSTANCE;
    }

    public void updateStatus(int status) {
        this.status = status;
    }
}
