/*
 * Defines how video content is delivered: a loader supplies its UI either as a Fragment or by
 * handing a view to a VideoViewListener, and it receives visibility changes through
 * setUserVisibleHint. SimpleLoader is an inert implementation.
 */
package com.xm.ark.content.base.video;

import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.ContentLoader;
import com.xm.ark.content.base.ContentType;

public interface VideoLoader extends ContentLoader {

    /**
     * Fragment Item Ui
     * @return {@link Fragment}
     */
    Fragment loadFragment();

    /**
     * View Item Ui
     * @param viewListener {@link VideoViewListener}
     */
    void loadView(VideoViewListener viewListener);

    void setUserVisibleHint(boolean isVisibleToUser);


    /**
     * Reports ContentType.UNKNOWN, returns a new empty Fragment on each call, and ignores view,
     * visibility and destroy calls.
     */
    final class SimpleLoader implements VideoLoader {

        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        @Override
        public Fragment loadFragment() {
            return new Fragment();
        }

        @Override
        public void loadView(VideoViewListener viewListener) {

        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {

        }

        @Override
        public void onDestroy() {

        }
    }
}
