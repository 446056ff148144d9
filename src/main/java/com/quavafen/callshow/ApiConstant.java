package com.quavafen.callshow;

/**
 * Hidden API strings; {@link #decode} returns its argument unchanged.
 */
public final class ApiConstant {

    private ApiConstant() {
    }

    public static String decode(String value) {
        return StringDecoder.decode(value);
    }
}
