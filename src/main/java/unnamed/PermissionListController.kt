package unnamed

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.test.rommatch.adapters.PermissionListAdapter
import com.test.rommatch.entity.AutoPermission
import com.test.rommatch.util.RomMatchManager

/**
 * Keeps a list of the ROM guide's permissions in step with the system: refreshes their states, sends the user to the
 * guide's list page to repair the missing ones, and runs [onAllGranted] once none is missing.
 */
class PermissionListController(
    private val adapter: PermissionListAdapter?,
    private val fragment: Fragment,
    private val onAllGranted: Runnable
) {
    private var onChange: Runnable? = null

    /** Follows [list]; [onChange] runs after each refresh. */
    fun bind(list: List<AutoPermission>, onChange: Runnable) {
        this.onChange = onChange
    }

    /** Reads each permission's state (1 granted, 3 missing), shows it, and runs [onAllGranted] when all are granted. */
    fun refresh(list: List<AutoPermission>) {
        for (permission in list) {
            permission.state = if (isGranted(permission)) 1 else 3
        }
        adapter?.notifyDataSetChanged()
        onChange?.run()
        if (list.all { isGranted(it) }) {
            onAllGranted.run()
        }
    }

    /** Whether a permission of [list] is missing; if so, the guide's list page is opened to repair them. */
    fun hasMissingPermissions(list: List<AutoPermission>): Boolean {
        val missing = list.any { !isGranted(it) }
        if (missing) {
            RomMatchManager.getInstance().requestPermissionFragment(fragment, REQUEST_REPAIR, true)
        }
        return missing
    }

    private fun isGranted(permission: AutoPermission) =
        PermissionChecker2.checkPermissionState(Utils.getApp(), permission.type, 2) == PermissionChecker2.STATE_GRANTED

    companion object {
        private const val REQUEST_REPAIR = 100

        /** Sets the state of the ROM guide's permission of [type]: granted, or missing. */
        @JvmStatic
        fun update(type: Int, granted: Boolean) {
            RomMatchManager.permissionMap[type]?.state = if (granted) 1 else 3
        }
    }
}
