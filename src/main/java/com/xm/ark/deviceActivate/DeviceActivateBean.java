package com.xm.ark.deviceActivate;

import java.util.List;

/**
 * The server's answer to the device activation: the attribution (as in the prejudgement), the user's status
 * and the operation notices (app stopped, account cancelled).
 */
public class DeviceActivateBean extends PrejudgeNatureBean {
    public int status;
    public SecondaryAttribution secondaryAttribution;
    public boolean isShowNotice;
    public boolean isCancelAccount;
    public boolean isCanCancel;
    public Long applyCancelTime;
    public String noticeTitle;
    public String noticeContent;
    public String winningIdea;
    public List<String> customizeCodeList;

    /** A later attribution of the same user: when it was recalled. */
    public static class SecondaryAttribution {
        public long reCallTime;
    }
}
