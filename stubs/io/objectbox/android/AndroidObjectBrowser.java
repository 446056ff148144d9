package io.objectbox.android;

import android.content.Context;

import io.objectbox.BoxStore;

/**
 * Stand-in for ObjectBox's debug data browser (objectbox-android-objectbrowser, not served). The
 * browser is a web server for looking at a store on a device; here it starts nothing.
 */
public class AndroidObjectBrowser {
    private final BoxStore store;

    public AndroidObjectBrowser(BoxStore store) {
        this.store = store;
    }

    /** Whether the browser started: never here. */
    public boolean start(Context context) {
        return false;
    }
}
