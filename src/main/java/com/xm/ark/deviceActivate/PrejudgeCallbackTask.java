package com.xm.ark.deviceActivate;

import unnamed.NatureJudger;

class PrejudgeCallbackTask implements NatureJudger.Callback2 {
    PrejudgeCallbackTask(ActivateHelper.NatureChannelCallback callback) {
    }
}
