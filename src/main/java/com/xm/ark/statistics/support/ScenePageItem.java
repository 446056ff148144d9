/*
 * Marker interface with no members, returned per position by getPageItem.
 */
package com.xm.ark.statistics.support;

public interface ScenePageItem {
}
