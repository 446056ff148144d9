/*
 * Runnable that opens the permission guide screen with text made by filling a decoded format
 * string with the host app's label. It launches through the application context held by
 * RomMatchManager.
 */
package com.test.rommatch.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.util.RomMatchManager;

import java.util.Objects;

import unnamed.AppInfoUtils;

public final class GuideTextRunnable implements Runnable {
    public final PermissionListFragment fragment;

    public GuideTextRunnable(PermissionListFragment permissionListFragment) {
        this.fragment = permissionListFragment;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        // Throws NullPointerException when run, not when built, if the runnable was constructed
        // with a null fragment.
        Objects.requireNonNull(fragment);
        RomMatchManager manager = RomMatchManager.getInstance();
        String string = StringDecoder.decode("");
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so an empty package name goes to the label lookup
        // instead.
        String str = activity == null ? "" : activity.getPackageName();
        PermissionGuideActivity.launchFromSettings(manager.getAppContext(), String.format(string, AppInfoUtils.getAppLabel(fragment.getActivity(), str)));
    }
}
