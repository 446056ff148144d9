/*
 * Config-load callback that shows the stored text in the TextView it receives, placed between two
 * decoded strings, and makes the view visible.
 */
package com.test.rommatch.activity;

import android.view.View;
import android.widget.TextView;

import com.quavafen.callshow.StringDecoder;

import unnamed.ConfigLoadCallback;

/* 拼接文本并显示 */
public final class HosGuideTextFormatAction implements ConfigLoadCallback {
    public final String text;

    public HosGuideTextFormatAction(String str) {
        this.text = str;
    }

    @Override
    public final void accept(Object obj) {
        TextView view = (TextView) obj;
        // String concatenation turns a null stored text into the word null rather than throwing.
        view.setText(StringDecoder.decode("") + this.text + StringDecoder.decode(""));
        view.setVisibility(View.VISIBLE);
    }
}
