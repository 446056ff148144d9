/*
 * Stand-in for the shuzilm device id SDK (not served): it reads no device; the OAID it answers is an id made on
 * this machine for the process. The settings it is given are kept.
 */
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Main {
    private static final String ID = UUID.randomUUID().toString();
    static final Map<String, String> CONFIG = new HashMap<>();
    static String appKey;

    private Main() {
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(ID);
    }
}
