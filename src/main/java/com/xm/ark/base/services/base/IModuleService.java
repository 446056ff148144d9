package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * A module of the SDK that {@link com.xm.ark.base.services.ModuleService} loads and starts.
 */
public interface IModuleService {
    void init(Application application);
}
