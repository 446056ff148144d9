package com.xm.ark.encode;

import android.util.Base64;

import com.obraren.tool.utils.HexUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encoding of the SDK's request bodies and signature of its request headers. The SDK's keys are not
 * part of this build: bodies are carried as Base64 text and headers are signed with their SHA-256.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String encrypt(String text) {
        return encode(text);
    }

    public static String decrypt(String text) {
        return decode(text);
    }

    /** The app server's answers, read with its public key (carried as Base64 here, as above). */
    public static String decryptByPublic(String text) {
        return decode(text);
    }

    public static String sign(JSONObject header) {
        try {
            return HexUtils.bytesToHex(MessageDigest.getInstance("SHA-256").digest(header.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** signature of an open (not logged-in) request header */
    public static String signOpenHeader(JSONObject header) {
        return sign(header);
    }

    /** signature of a request header */
    public static String signHeader(JSONObject header) {
        return sign(header);
    }
}
