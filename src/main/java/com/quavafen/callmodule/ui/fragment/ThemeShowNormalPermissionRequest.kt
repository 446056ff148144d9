/*
 * Runs a permission request for a ThemeShowFragment through RomMatchManager, and can be passed
 * anywhere a () -> Unit callback is expected.
 */
package com.quavafen.callmodule.ui.fragment

import com.test.rommatch.util.RomMatchManager

class ThemeShowNormalPermissionRequest(
    private val isAuto: Boolean,
    private val fragment: ThemeShowFragment
) : () -> Unit {
    override fun invoke() {
        // The auto path uses the fragment's new-user request code with true and the manual path
        // uses 100 with false, so the fragment can tell the results apart by code.
        if (isAuto) {
            RomMatchManager.getInstance().requestPermissionFragment(fragment, ThemeShowFragment.REQUEST_CODE_NEW_USER_AUTO_PERMISSION, true)
        } else {
            RomMatchManager.getInstance().requestPermissionFragment(fragment, 100, false)
        }
    }
}
