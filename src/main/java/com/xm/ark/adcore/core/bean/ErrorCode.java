/*
 * Holds ad show error codes as int constants and their message strings, which are decoded once
 * when the class is initialized.
 */
package com.xm.ark.adcore.core.bean;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;

@Keep
public class ErrorCode {

    @Keep
    public static final int SCENEAD_AD_SHOW_IS_HAS_SHOW = 503; //广告已经展示
    /**
     * Each message constant is computed by StringDecoder.decode at class initialization, so it is
     * not a compile-time constant and is read at run time.
     */
    public static final String SCENEAD_AD_SHOW_IS_HAS_SHOW_MSG = StringDecoder.decode("");

    public static final String SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG = StringDecoder.decode("");

    public static final String SCENEAD_AD_LOAD_TIMEOUT_MSG =StringDecoder.decode("");

    public static final String SCENEAD_AD_LOAD_TIMEOUT_MSG_UPLOAD =StringDecoder.decode("");

    public static final String SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG_UPLOAD =
            StringDecoder.decode("");

    @Keep
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;
    @Keep
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;
    /**
     * Unlike the other codes, the unknown error code is negative.
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_UNKNOWN_ERROR = -500;
}
