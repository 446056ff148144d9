package cn.tongdun.android.shell;

import android.content.Context;

import cn.tongdun.android.shell.inter.FMCallback;

import java.util.UUID;

/**
 * Stand-in for the tongdun device-fingerprint SDK (not served). It asks no server: its fingerprint is an id
 * made on this machine, the same for the whole process, handed to the options' callback on init and
 * returned by {@link #onEvent}.
 */
public class FMAgent {
    private static String fingerprint;

    public static synchronized void init(Context context, TDOption option) {
        if (fingerprint == null) {
            fingerprint = UUID.randomUUID().toString();
        }
        if (option != null && option.callback != null) {
            option.callback.onEvent(fingerprint);
        }
    }

    public static synchronized String onEvent(Context context) {
        return fingerprint == null ? "" : fingerprint;
    }

    public static class Builder {
        private FMCallback callback;

        public Builder production(boolean production) {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(callback);
        }
    }
}
