package com.xm.ark.adcore.core;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 广告加签能力接口
 */
public interface MapSigner {
    /**
     * 根据 data 生成签名串
     *
     * @param data 签名参数
     * @return 加签后的字符串
     */
    String sign(@NonNull Map<String, String> data);
}
