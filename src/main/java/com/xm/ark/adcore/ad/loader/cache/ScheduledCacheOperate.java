/*
 * Extends ICacheOperate with only an initialized constant, which initialize() sets to true.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.quavafen.callshow.StringDecoder;

public interface ScheduledCacheOperate extends ICacheOperate {

    boolean initialized = initialize();

    static boolean initialize() {
        StringDecoder.decode("");
        return true;
    }
}
