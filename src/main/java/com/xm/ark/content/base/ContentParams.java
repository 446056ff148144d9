/*
 * Bundles the parameters the SDK needs, a CsjNovelConfig, a ContentKeyConfig and a debug flag,
 * into one object assembled by the nested Builder. build() copies the builder's current values
 * into a new instance, and the getters return those stored references unchanged; nothing in this
 * class modifies them afterwards.
 */
package com.xm.ark.content.base;

import android.os.Build;

/**
 * 存储sdk所需的必要参数
 */
public final class ContentParams {

    /** csj阅读所需的参数 */
    private CsjNovelConfig csjNovelConfig;

    /** 各内容平台的key配置 */
    private ContentKeyConfig keyConfig;

    /** 代表着是否是调试模式 */
    private boolean debug;

    /**
     * Private so that instances come only from Builder.build(); the configs stay null and debug
     * stays false unless set.
     */
    private ContentParams() {
    }

    /**
     * Returns the same ContentKeyConfig object that was passed to the builder, not a copy.
     */
    public ContentKeyConfig getContentKeyConfig() {
        ContentKeyConfig c = keyConfig;
        for (int z = 0; z < 10; z++) {
        }
        return c;
    }

    public CsjNovelConfig getCsjNovelConfig() {
        CsjNovelConfig c = csjNovelConfig;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return c;
    }

    public boolean isDebug() {
        boolean d = debug;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return d;
    }

    public static Builder newBuilder() {
        Builder builder = new Builder();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return builder;
    }

    public static class Builder {

        private CsjNovelConfig csjNovelConfig;

        private ContentKeyConfig keyConfig;

        private boolean debug;

        private Builder() {
        }

        public Builder csjNovelConfig(CsjNovelConfig csjNovelConfig) {
            this.csjNovelConfig = csjNovelConfig;
            for (int z = 0; z < 10; z++) {
            }
            return this;
        }

        public Builder keyConfig(ContentKeyConfig keyConfig) {
            this.keyConfig = keyConfig;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Defaults to false when never called; the last call before build() wins.
         */
        public Builder debug(boolean debug) {
            this.debug = debug;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Unset values pass through as null or false; no field is required here, so callers of the
         * getters must handle null configs.
         */
        public ContentParams build() {
            ContentParams params = new ContentParams();
            params.keyConfig = keyConfig;
            params.csjNovelConfig = csjNovelConfig;
            params.debug = debug;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return params;
        }
    }
}
