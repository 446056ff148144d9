package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.IModuleService;

public interface ISupportService extends IModuleService {
    void launchWithdrawActivity(Context context);

    void showGeneralWinningDialog(String coins, SceneAdPath path);
}
