/*
 * Listener that only carries a PermissionListFragment; PermissionEventListener reaches the
 * fragment by casting its listener to this type.
 */
package com.test.rommatch.fragment;

import com.imusic.ringshow.accessibilitysuper.ui.PermissionRepairUi;

class PermissionListListener implements PermissionRepairUi.Listener {
    final PermissionListFragment fragment;

    PermissionListListener(PermissionListFragment permissionListFragment) {
        this.fragment = permissionListFragment;
    }

}
