/*
 * Read-only debug entry showing the current IP and city from the login result held by the user
 * module service.
 */
package com.xm.ark.debug;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy;

class UserIpCityCopy implements DebugModelItemCopy.ISettingCopy {
    @Override
    public String showTitle() {

        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {

        WxUserLoginResult userInfo = ModuleService.getService(IUserService.class).getWxUserInfo();
        if (userInfo == null) {
            // With no login result, a decoded fallback is shown.
            return StringDecoder.decode("");
        }

        // IP goes on the first line and city on the second; a missing value prints as "null".
        return userInfo.getCurrentIp() + "\n" + userInfo.getCurrentCity();
    }
}
