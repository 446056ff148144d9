package com.tiger.wxshow.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The WeChat call show's accessibility service: `WxShowServiceProvider` checks that it runs and starts it. The first
 * commit gives it no work on the windows it watches.
 */
public class WxShowAccessibilityService extends AccessibilityService {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
