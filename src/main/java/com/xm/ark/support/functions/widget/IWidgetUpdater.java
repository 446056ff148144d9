package com.xm.ark.support.functions.widget;

/**
 * Hands a widget new data to show.
 */
public interface IWidgetUpdater {
    void updateWidget(Object data);
}
