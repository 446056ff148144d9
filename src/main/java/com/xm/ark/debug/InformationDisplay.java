package com.xm.ark.debug;

import com.xm.ark.deviceActivate.DeviceActivateBean;

import java.util.Arrays;
import java.util.List;

/**
 * The debug page of what the servers know of this device, as the debug tools list it: the user's address and city,
 * and the activation answer's channel and attribution.
 */
public class InformationDisplay {
    public static List<Object> items(DeviceActivateBean deviceActivateBean) {
        return Arrays.asList(new UserIpCityCopy(), new NatureChannelCopy(deviceActivateBean),
                new ActivityChannelCopy(deviceActivateBean), new WinningIdeaCopy(deviceActivateBean));
    }
}
