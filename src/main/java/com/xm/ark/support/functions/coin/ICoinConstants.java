/*
 * Package-private constant holder that groups the coin endpoint request paths under NetPath. Each
 * value is decoded once, when NetPath is first initialized, and stays fixed afterwards.
 */
package com.xm.ark.support.functions.coin;

import com.quavafen.callshow.StringDecoder;

/**
 * 币相关常量
 *
 */
interface ICoinConstants {

    /**
     * 请求路径
     */
    public interface NetPath{
        public static final String GET_COIN_CONFIG_LIST = StringDecoder.decode("");
        public static final String GET_COIN_CONFIG = StringDecoder.decode("");
        public static final String USER_COIN_ADD_COIN = StringDecoder.decode("");
        public static final String USER_COIN_SUBTRACT_COIN = StringDecoder.decode("");
        public static final String USER_COIN_GENERATE_COIN = StringDecoder.decode("");

        public static final String USER_COIN_GET_USER_COIN_INFO = StringDecoder.decode("");
        public static final String USER_COIN_GET_USER_COIN_DETAIL_INFO = StringDecoder.decode("");
    }
}
