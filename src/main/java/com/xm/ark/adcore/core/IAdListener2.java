package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.EmptyBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * An {@link IAdListener} that also hears why a show failed, an extra reward and the ad's end.
 */
public interface IAdListener2 extends IAdListener {
    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdExtraReward(EmptyBean extra);

    void onAdDestroy(Object extra);
}
