package com.xm.ark.base.utils;

import java.util.UUID;

/**
 * Ids of the SDK's statistics sessions.
 */
public final class SceneUtil {

    private SceneUtil() {
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
