package com.xm.ark.content.base;

import android.text.TextUtils;

import com.xm.ark.content.base.model.ContentPlatformKey;

import java.util.HashMap;
import java.util.Map;

/**
 * The content platforms' keys that the server hands out (by platform and platform type); where the server has
 * none, the app's own key stands.
 */
public final class ContentPlatformKeyManager {
    private static final ContentPlatformKeyManager INSTANCE = new ContentPlatformKeyManager();
    private final Map<String, ContentPlatformKey> keys = new HashMap<>();

    public static ContentPlatformKeyManager getInstance() {
        return INSTANCE;
    }

    public synchronized void update(Map<String, ContentPlatformKey> map) {
        keys.clear();
        keys.putAll(map);
    }

    private synchronized String pick(String platform, String type, String own, int field) {
        ContentPlatformKey key = keys.get(platform + type);
        String value = key == null ? null
                : field == 0 ? key.appKey : field == 1 ? key.appSecureKey : field == 2 ? key.appPartner : key.appId;
        return TextUtils.isEmpty(value) ? own : value;
    }

    public String getAppKey(String platform, String type, String own) {
        return pick(platform, type, own, 0);
    }

    public String getAppSecureKey(String platform, String type, String own) {
        return pick(platform, type, own, 1);
    }

    public String getAppPartner(String platform, String type, String own) {
        return pick(platform, type, own, 2);
    }

    public String getAppId(String platform, String type, String own) {
        return pick(platform, type, own, 3);
    }
}
