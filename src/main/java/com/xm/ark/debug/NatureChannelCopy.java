/*
 * Read-only debug entry that shows, as text, the isNatureChannel flag of the device-activation
 * bean passed at construction.
 */
package com.xm.ark.debug;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy;
import com.xm.ark.deviceActivate.DeviceActivateBean;

class NatureChannelCopy implements DebugModelItemCopy.ISettingCopy {
    final DeviceActivateBean deviceActivateBean;

    NatureChannelCopy(DeviceActivateBean deviceActivateBean) {
        this.deviceActivateBean = deviceActivateBean;
    }

    @Override
    public String showTitle() {

        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        // String.valueOf turns the flag into text such as "true". A null bean gives the decoded
        // fallback instead.
        return deviceActivateBean == null ? StringDecoder.decode("") : String.valueOf(deviceActivateBean.isNatureChannel);
    }
}
