package com.xm.ark.deviceActivate;

/**
 * The server's answer to the device activation: the attribution (as in the prejudgement), the user's status
 * and the operation notices (app stopped, account cancelled).
 */
public class DeviceActivateBean extends PrejudgeNatureBean {
    public int status;
    public boolean secondaryAttribution;
    public boolean isShowNotice;
    public boolean isCancelAccount;
    public boolean isCanCancel;
    public long applyCancelTime;
}
