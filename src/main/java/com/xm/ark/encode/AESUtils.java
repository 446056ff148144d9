package com.xm.ark.encode;

/**
 * Encryption of device ids in request headers; see {@link EncodeUtils}.
 */
public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String text) {
        return EncodeUtils.encrypt(text);
    }

    public static String decrypt(String text) {
        return EncodeUtils.decrypt(text);
    }
}
