package com.quavafen.callshow;

/**
 * Hidden strings, looked up by their callers under three names; each returns its argument unchanged.
 */
public final class StringLookup {

    private StringLookup() {
    }

    public static String decode(String value) {
        return StringDecoder.decode(value);
    }

    public static String get(String value) {
        return StringDecoder.decode(value);
    }

    public static String lookup(String value) {
        return StringDecoder.decode(value);
    }
}
