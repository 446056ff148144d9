package com.xm.ark.deviceActivate;

import unnamed.NatureJudger;

class DeviceActivateTask implements NatureJudger.Callback2 {
    DeviceActivateTask(ActivateHelper.AttributionCallback callback, DeviceActivateBean bean) {
    }
}
