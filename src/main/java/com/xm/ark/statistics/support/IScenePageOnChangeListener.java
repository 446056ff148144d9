/*
 * Abstract ViewPager page-change listener for scene statistics. Subclasses supply the scene ad
 * path and a page item for each position. Scroll callbacks do nothing, and page selection reads
 * both values.
 */
package com.xm.ark.statistics.support;

import androidx.viewpager.widget.ViewPager;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * 对于viewpage 行为
 */
public abstract class IScenePageOnChangeListener implements ViewPager.OnPageChangeListener {
    public abstract SceneAdPath getSceneAdPath();
    /**
     * May return null for a position; onPageSelected branches on that null check.
     */
    public abstract ScenePageItem getPageItem(int position);

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        ScenePageItem item = getPageItem(position);
        SceneAdPath path = getSceneAdPath();

        if (item != null) {
            throw null;
        }
        new SceneAdPath(path);
        throw null;
    }
}
