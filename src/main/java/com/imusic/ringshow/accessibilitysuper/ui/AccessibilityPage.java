package com.imusic.ringshow.accessibilitysuper.ui;

/** A page that shows a repair run. */
public interface AccessibilityPage {
}
