/*
 * Gathers constants for the content module, nested by use: shared-preferences file and key names,
 * test and production hosts for content and scene, backend service names, and request paths.
 * String values come from StringLookup.decode when the interface initializes. The two defaults at
 * the top are plain values set in code.
 */
package com.xm.ark.content.base.model;

import com.quavafen.callshow.StringLookup;

/**
 * 资讯相关常量
 */
public interface IContentConstants {

    /**
     * Returned by ContentConfig.getChannelId whenever no usable channel id is configured.
     */
    int DEFAULT_CHANNEL_BAIDU = 1090;
    /**
     * 通用logcat tag
     */
    String LOG_TAG_BASE = StringLookup.decode("");

    /**
     * 从启动页跳转到资讯的标志
     */
    String LAUNCH_TO_CONTENT = StringLookup.decode("");
    String KEY_PRIVATE = StringLookup.decode("");
    /**
     * Integer.MAX_VALUE written as text, "2147483647".
     */
    String DEFAULT_USER_ID = String.valueOf(Integer.MAX_VALUE);

    interface Sp {
        /**
         * 通用sp文件
         */
        String NAME_COMMON = StringLookup.decode("");
        String KEY_PLATFORM_KEY = StringLookup.decode("");
    }

    interface Host {
        String CONTENT_TEST = StringLookup.decode("");
        String CONTENT = StringLookup.decode("");
        String SCENE_TEST = StringLookup.decode("");
        String SCENE = StringLookup.decode("");
    }

    interface Service {
        /**
         * 资讯业务后台接口
         */
        String COMMERCE_CONTENT = StringLookup.decode("");
        /**
         * 场景业务后台接口
         */
        String COMMERCE_SCENE = StringLookup.decode("");
    }

    interface Url {
        String CONTENT_PLATFORM_KEY = StringLookup.decode("");
        String CONTENT_CONFIG = StringLookup.decode("");
        String SCENE_CONFIG = StringLookup.decode("");
    }
}
