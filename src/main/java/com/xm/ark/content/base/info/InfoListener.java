package com.xm.ark.content.base.info;

import java.util.List;

/** Hears an info feed's load: its loader and channels, or why it failed. */
public interface InfoListener {
    void onLoaded(InfoLoader loader, List<String> channels);

    void onLoadedError(String message);
}
