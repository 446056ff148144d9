package com.test.rommatch.activity;

import android.view.View;
import android.view.ViewGroup;

import unnamed.ConfigLoadCallback;

/* 显示提示容器 */
public final class ToastContainerAction implements ConfigLoadCallback<ViewGroup> {
    public static final ToastContainerAction INSTANCE = new ToastContainerAction();

    private ToastContainerAction() {
    }

    @Override
    public void accept(ViewGroup view) {
        view.setVisibility(View.VISIBLE);
    }
}
