package com.xm.ark.adcore.core;

/**
 * The device's advertising ids: the OAID, and the device id that goes with reward callbacks (cdid).
 */
public class MdidInfo {
    static final MdidInfo INSTANCE = new MdidInfo();
    private volatile String oaid;
    private volatile String cdid;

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
}
