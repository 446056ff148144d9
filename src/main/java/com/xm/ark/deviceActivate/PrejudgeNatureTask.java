package com.xm.ark.deviceActivate;

import unnamed.NatureJudger;

class PrejudgeNatureTask implements NatureJudger.Callback2 {
    PrejudgeNatureTask(ActivateHelper helper, PrejudgeNatureBean bean) {
    }
}
