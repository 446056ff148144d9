package com.xm.ark.adcore.core;

/**
 * The device's advertising ids: the OAID, the device id that goes with reward callbacks (cdid), and the device id
 * that a debug build hands the SDK.
 */
public class MdidInfo {
    static final MdidInfo INSTANCE = new MdidInfo();
    private volatile String oaid;
    private volatile String cdid;
    private volatile String deviceid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
