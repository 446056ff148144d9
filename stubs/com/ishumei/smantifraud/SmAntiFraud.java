/*
 * Stand-in for the Shumei anti-fraud SDK (not served): it makes the device id on this machine, a
 * random id kept for the process, and hands it to the registered server-id callback.
 */
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;
import java.util.UUID;

public class SmAntiFraud {
    private static String deviceId;
    private static IServerSmidCallback callback;

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private Set<String> notCollect;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }

    public interface IServerSmidCallback {
        void onSuccess(String id);

        void onError(int code);
    }

    public static synchronized void create(Context context, SmOption option) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        if (callback != null) {
            callback.onSuccess(deviceId);
        }
    }

    public static synchronized void registerServerIdCallback(IServerSmidCallback serverIdCallback) {
        callback = serverIdCallback;
        if (deviceId != null) {
            callback.onSuccess(deviceId);
        }
    }

    public static synchronized String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }
}
