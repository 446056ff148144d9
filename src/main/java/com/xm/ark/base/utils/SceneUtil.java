package com.xm.ark.base.utils;

import java.util.UUID;

/**
 * Ids of the SDK's statistics sessions.
 */
public final class SceneUtil {

    private SceneUtil() {
    }

    /** A random positive int, the sequence id of one load's items. */
    public static int newRandomIdInt() {
        return new java.util.Random().nextInt(Integer.MAX_VALUE);
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
