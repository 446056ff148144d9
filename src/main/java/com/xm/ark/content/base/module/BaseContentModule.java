package com.xm.ark.content.base.module;

import android.app.Application;
import android.content.Context;

import com.xm.ark.content.base.ContentParams;

/** Base of the content modules: each keeps the application that the SDK's start hands it. */
public abstract class BaseContentModule implements IContentModule {
    private Application application;

    @Override
    public void init(Application application, ContentParams contentParams) {
        this.application = application;
    }

    @Override
    public Context getApplicationContent() {
        return application;
    }
}
