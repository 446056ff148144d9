/*
 * Holds one ad platform's credentials and bidding mode as fastjson reads them from JSON, with each
 * field bound to the JSON key named in its @JSONField. toList gives the three credential values in
 * a fixed order, and toString builds a readable form of all five fields.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.os.Build;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorFormatter;

/**
 * 广告商id配置相关
 */
public class AdSourceIDConfig {

    /**
     * These are the values bidType takes. If the JSON has no bidType key, the field keeps its
     * initializer, C2S (2).
     */
    public static final int BIDDING_MODE_S2S = 1;
    public static final int BIDDING_MODE_C2S = 2;

    /**
     * 平台名称
     */
    @JSONField(name = "platform")
    public String platform;

    /**
     * 应用id
     */
    @JSONField(name = "appId")
    public String appId;

    /**
     * 应用key
     */
    @JSONField(name = "appKey")
    public String appKey;

    /**
     * 应用秘钥
     */
    @JSONField(name = "appSecretKey")
    public String appSecret;

    /**
     * 竞价模式
     * 1: S2S
     * 2：C2S
     */
    @JSONField(name = "bidType")
    public int bidType = BIDDING_MODE_C2S;

    /**
     * Returns a new list that always has three entries: appId, appKey and appSecret, in that
     * order. Null fields are added as null entries rather than skipped, so positions stay fixed.
     * The platform and bidType fields are left out.
     */
    public List<String> toList() {
        List<String> list = new ArrayList<>();
        list.add(appId);
        list.add(appKey);
        list.add(appSecret);
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return list;

    }

    @NonNull
    @Override
    public String toString() {
        // The fields appId, appKey and appSecret are each followed by a closing quote. The bidType
        // number and the closing brace are passed on to ErrorFormatter.appendAndBuild to finish
        // the text.
        return ErrorFormatter.appendAndBuild(new StringBuilder()
                .append(StringDecoder.decode("")).append(platform)
                .append('\'').append(StringDecoder.decode("")).append(appId).append('\'')
                .append(StringDecoder.decode("")).append(appKey).append('\'')
                .append(StringDecoder.decode("")).append(appSecret).append('\'')
                .append(StringDecoder.decode("")), bidType, '}');
    }
}
