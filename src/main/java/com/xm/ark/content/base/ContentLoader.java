package com.xm.ark.content.base;

import androidx.fragment.app.Fragment;

/** Gives the page of a loaded content. */
public interface ContentLoader {
    ContentType getType();

    Fragment loadFragment();

    void onDestroy();
}
