/*
 * Stateless singleton Runnable that opens the permission guide screen from the application
 * context, passing IntentKeys.PERMISSION_PAGE instead of formatted guide text.
 */
package com.test.rommatch.fragment;

import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.IntentKeys;
import com.test.rommatch.util.RomMatchManager;

public final class PermissionGuideLauncher implements Runnable {
    public static final PermissionGuideLauncher INSTANCE = new PermissionGuideLauncher();

    /**
     * Private constructor; INSTANCE is the shared object.
     */
    private PermissionGuideLauncher() {
    }

    @Override
    public final void run() {
        RomMatchManager manager = RomMatchManager.getInstance();
        PermissionGuideActivity.launchFromSettings(manager.getAppContext(), IntentKeys.PERMISSION_PAGE);
    }
}
