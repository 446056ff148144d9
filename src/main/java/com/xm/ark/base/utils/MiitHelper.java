package com.xm.ark.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Asks the MSA OAID SDK for the device's OAID and hands it, or the SDK's error code, to the updater.
 */
public class MiitHelper {
    private final AppIdsUpdater updater;

    public interface AppIdsUpdater {
        void OnError(int errorType);

        void OnOAIDAvalid(@NonNull String oaid);
    }

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, (isSupport, supplier) -> {
            String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
            if (TextUtils.isEmpty(oaid)) {
                updater.OnError(1008615);
            } else {
                updater.OnOAIDAvalid(oaid);
            }
        });
        if (code != 0) {
            updater.OnError(code);
        }
    }
}
