package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * Answer of a position config request.
 */
public interface PositionConfigListener {
    void onFail(int code, String errorMsg);

    void onSuccess(PositionConfigBean bean);
}
