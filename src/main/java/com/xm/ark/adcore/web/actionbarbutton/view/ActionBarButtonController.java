package com.xm.ark.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;

import java.util.ArrayList;
import java.util.List;

/** Puts a web page's title-bar buttons in the bar; a tap calls the button's page function. */
public class ActionBarButtonController {
    private final Context context;
    private final List<View> shown = new ArrayList<>();

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    public void updateButtons(ActionBarButtonList list, ViewGroup container, WebView webView) {
        destroy();
        if (list == null || list.getButtons() == null) {
            return;
        }
        for (ActionBarButtonList.Button button : list.getButtons()) {
            TextView view = new TextView(context);
            view.setText(button.getTitle());
            view.setOnClickListener(v -> webView.evaluateJavascript(button.getCallback() + "()", null));
            container.addView(view);
            shown.add(view);
        }
    }

    /** Takes the buttons out of the bar. */
    public void destroy() {
        for (View view : shown) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        shown.clear();
    }
}
