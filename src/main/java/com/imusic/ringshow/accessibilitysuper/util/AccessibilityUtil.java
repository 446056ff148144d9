package com.imusic.ringshow.accessibilitysuper.util;

/** {@link AccessibilityUtils} under the name that the Aixin permission page uses. */
public final class AccessibilityUtil extends AccessibilityUtils {
}
