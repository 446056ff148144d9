/*
 * Stand-in for the accessibility repair library (com.imusic.ringshow.accessibilitysuper, not served):
 * a page that shows a repair run.
 */
package com.imusic.ringshow.accessibilitysuper.ui;

public interface AccessibilityPage {
}
