package com.xm.ark.base.services;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.base.IModuleService;

/**
 * The SDK's user module.
 */
public interface IUserService extends IModuleService {
    WxUserLoginResult getWxUserInfo();
}
