package com.xm.ark.base.net;

import org.json.JSONObject;

/**
 * Check of a signed request header before it is sent: a header must be there.
 */
public final class SecureVerifier {

    private SecureVerifier() {
    }

    public static void SecureVerifyAdHead(JSONObject header) {
        if (header == null || header.length() == 0) {
            throw new IllegalArgumentException("empty request header");
        }
    }
}
