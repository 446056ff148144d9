package com.obraren.tool.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Query-string values for request urls.
 */
public final class ParamUtils {
    private static final ParamUtils BUILDER = new ParamUtils();

    private ParamUtils() {
    }

    public static ParamUtils getBuilder() {
        return BUILDER;
    }

    /**
     * The value url-encoded in the given charset; as it is when the charset is unknown.
     */
    public String buildQuery(String value, String charset) {
        try {
            return URLEncoder.encode(value, charset);
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
