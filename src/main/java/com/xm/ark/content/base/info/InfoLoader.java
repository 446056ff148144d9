package com.xm.ark.content.base.info;

import androidx.fragment.app.Fragment;

/** Gives the page of a loaded info feed for one of its channels. */
public interface InfoLoader {
    Fragment loadFragment(String channel);

    /** The loader of a platform that is not there: an empty page. */
    final class SimpleLoader implements InfoLoader {
        @Override
        public Fragment loadFragment(String channel) {
            return new Fragment();
        }
    }
}
