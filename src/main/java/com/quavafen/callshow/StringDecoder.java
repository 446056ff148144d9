package com.quavafen.callshow;

/**
 * The code's hidden strings. This build decodes none of them: each call returns its argument unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String stringDecode(String value) {
        return value;
    }
}
