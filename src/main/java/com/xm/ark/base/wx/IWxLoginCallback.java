package com.xm.ark.base.wx;

/**
 * The app's callback for the SDK's WeChat login, as the ad module hands it out ({@code getWxLoginCallback}).
 */
public interface IWxLoginCallback {
}
