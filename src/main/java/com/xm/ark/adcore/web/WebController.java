package com.xm.ark.adcore.web;

import com.xm.ark.adcore.ad.view.WebTaskView;

/** What the reading task's count-down drives: the page's task view. */
public class WebController {
    public final WebTaskView delegate;

    WebController(CommonWebViewActivity activity) {
        delegate = activity.taskView;
    }
}
