package com.xm.ark.adcore.base.views;

import android.animation.AnimatorListenerAdapter;

/**
 * The reward detail view's count-up animation listener. The view's {@code AnimListener} has no members, so
 * there is nothing to tell it when the count ends.
 */
class DetailAnimatorListener extends AnimatorListenerAdapter {
    final DayRewardDetailView view;

    DetailAnimatorListener(DayRewardDetailView view) {
        this.view = view;
    }
}
