package com.xm.ark.deviceActivate;

/**
 * The server's pre-judgement of the install's attribution: a nature (organic) or a channel install.
 */
public class PrejudgeNatureBean {
    public int code;
    public String activityChannel;
    public boolean isNatureChannel;
    public int attributionType;
    public boolean isAttributionSuccess;
    public long tongDunTimeout;

    public boolean isNature() {
        return isNatureChannel;
    }
}
