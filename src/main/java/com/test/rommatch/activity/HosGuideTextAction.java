/*
 * Config-load callback that writes the stored text into the TextView it receives and makes that
 * view visible.
 */
package com.test.rommatch.activity;

import android.view.View;
import android.widget.TextView;

import unnamed.ConfigLoadCallback;

/* 设置文本并显示 */
public final class HosGuideTextAction implements ConfigLoadCallback {
    public final String text;

    public HosGuideTextAction(String str) {
        this.text = str;
    }

    @Override
    public final void accept(Object obj) {
        // A non-TextView argument throws ClassCastException here.
        TextView view = (TextView) obj;
        view.setText(this.text);
        view.setVisibility(View.VISIBLE);
    }
}
