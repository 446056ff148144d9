package com.xm.ark.deviceActivate;

public interface PrejudgeNatureListener {
    void onResult(PrejudgeNatureBean prejudgeNatureBean);
}
