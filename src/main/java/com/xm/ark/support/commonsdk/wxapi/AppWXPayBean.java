package com.xm.ark.support.commonsdk.wxapi;

/**
 * The WeChat pay order that the server hands over (parsed by fastjson).
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
