package com.test.rommatch.entity;

import com.test.rommatch.bean.BaseModel;

import java.util.Map;

/** The server's record of this device and ROM: which permissions it has, its guide style and switches. */
public class DeviceInfo extends BaseModel {
    private boolean autoEnabled;
    private boolean customMode;
    private boolean allowed = true;
    private Map<Integer, AutoPermission> permissionMap;
    private String romVersion;
    private int permissionCode;
    private String deviceLabel;
    private String deviceKey;

    public boolean isAutoEnabled() {
        return autoEnabled;
    }

    public boolean isCustomMode() {
        return customMode;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public Map<Integer, AutoPermission> getPermissionMap() {
        return permissionMap;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public int getPermissionCode() {
        return permissionCode;
    }

    public String getDeviceLabel() {
        return deviceLabel;
    }

    public String getDeviceKey() {
        return deviceKey;
    }
}
