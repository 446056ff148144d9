package com.xm.ark.base.services;

import android.app.Activity;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.base.IModuleService;

public interface IAliLoginService extends IModuleService {
    void callAliLoginAuthorize(Activity activity, IAliCallback callback);
}
