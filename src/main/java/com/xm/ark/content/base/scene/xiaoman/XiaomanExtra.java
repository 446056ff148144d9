package com.xm.ark.content.base.scene.xiaoman;

/** What a Xiaoman scene page asks of its host: close, or show the page's title. */
public interface XiaomanExtra {
    void onFinishActivity();

    void onReceivedTitle(String title);
}
