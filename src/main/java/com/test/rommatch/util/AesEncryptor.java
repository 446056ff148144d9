/*
 * Encrypts a string into single-line Base64 ciphertext using a fixed key and IV held in static
 * fields.
 */
package com.test.rommatch.util;

import android.text.TextUtils;
import android.util.Base64;

import com.quavafen.callshow.StringDecoder;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    private static String secretKey = StringDecoder.decode("");
    private static String iv = StringDecoder.decode("");

    public static String encrypt(String str) throws Exception {
        // Null or empty input returns an empty string without creating a cipher.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String name = StandardCharsets.UTF_8.name();
        String str2 = secretKey;
        String str3 = iv;
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        SecretKeySpec secretKeySpec = new SecretKeySpec(str2.getBytes(), StringDecoder.decode(""));
        // Mode 1 is Cipher.ENCRYPT_MODE; the key and IV bytes use the platform default charset,
        // while the input uses UTF-8.
        cipher.init(1, secretKeySpec, new IvParameterSpec(str3.getBytes()));
        // Base64 flag 2 is NO_WRAP, so no line breaks appear.
        return new String(Base64.encode(cipher.doFinal(str.getBytes(name)), 2), name).trim();
    }
}
