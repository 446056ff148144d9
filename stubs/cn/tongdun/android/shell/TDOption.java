package cn.tongdun.android.shell;

import cn.tongdun.android.shell.inter.FMCallback;

/**
 * Stand-in for the tongdun device-fingerprint SDK's options (the SDK is not served): the callback that
 * {@link FMAgent} answers.
 */
public class TDOption {
    final FMCallback callback;

    TDOption(FMCallback callback) {
        this.callback = callback;
    }
}
