package cn.tongdun.android.shell.inter;

/**
 * Stand-in for the tongdun device-fingerprint SDK's result callback (the SDK is not served).
 */
public interface FMCallback {
    void onEvent(String blackBox);
}
