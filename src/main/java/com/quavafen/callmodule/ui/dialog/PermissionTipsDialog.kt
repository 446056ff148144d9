/*
 * Shows a fixed-width dialog that lists the active auto-permissions kept by
 * PermissionChecker2.filterPermissions, and runs a caller-supplied Runnable once no listed
 * permission is missing. init builds the list and its adapter. onResume then creates the
 * PermissionListController from that adapter, so init has to run before the first onResume or the
 * controller gets a null adapter. On every resume the controller binds and refreshes the same
 * permissionList. Whichever path closes the dialog, dismiss posts bus event 1 and reports a click
 * event.
 */
package com.quavafen.callmodule.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.R
import com.test.rommatch.adapters.PermissionListAdapter
import com.test.rommatch.dialog.PermissionRetainDialog
import com.test.rommatch.entity.AutoPermission
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.RomMatchManager
import com.xm.ark.base.common.EventBusUtil
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdConfig
import unnamed.AdLoadStats
import unnamed.PermissionListController

class PermissionTipsDialog : BaseDialog {

    private var mCurrentPermission: AutoPermission? = null
    private var mAdapter: PermissionListAdapter? = null
    private var runnable: Runnable? = null
    /**
     * Starts as every active permission. init replaces it with the filtered list, and the adapter,
     * onClick and the controller all use that replaced list.
     */
    private var permissionList: ArrayList<AutoPermission> = AutoPermissionManager.getActivePermissions()

    private var mPermissionOperatingUtil: PermissionListController? = null
    private var dialog: AlertDialog? = null

    constructor() : super()

    constructor(activity: FragmentActivity?) : super(activity)

    /**
     * Reached from the repair button or from the controller's callback. The stored callback runs
     * before dismissing, so a null runnable just closes the dialog.
     */
    private fun onAllPermissionsOpen() {
        this.runnable?.run()
        this.dismiss()
    }

    private fun trackCSAppDialogClick(type: String) {
        AdLoadStats.trackEvent(
            StringDecoder.decode(""),
            2, type
        )
    }

    /**
     * The event is posted and tracked before super.dismiss, so the close button sends event 1
     * first and event 20 after.
     */
    override fun dismiss() {
        EventBusUtil.setEvent(1)
        trackCSAppDialogClick(StringDecoder.decode(""))
        super.dismiss()
    }

    override val layoutId: Int
        get() = R.layout.dialog_permissiontps

    override fun init(v: View?) {
        v ?: return
        setBackgroundColor(Color.TRANSPARENT)
        setOnClickListener(R.id.dialog_permissiontps_close)

        val recyclerView: RecyclerView = v.findViewById(R.id.dialog_permissiontps_top_list)
        val manager = LinearLayoutManager(getActivity())
        manager.isAutoMeasureEnabled = true
        manager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(true)
        // Filtering happens before the adapter is built, so the rows shown are the same list that
        // onClick later checks.
        this.permissionList = PermissionChecker2.filterPermissions(this.permissionList)
        mAdapter = PermissionListAdapter(permissionList, false)
        recyclerView.adapter = mAdapter

        setOnClickListener(R.id.dialog_permissiontps_repair)
    }

    override fun onClick(id: Int) {
        when (id) {
            R.id.dialog_permissiontps_close -> {
                dismiss()
                EventBusUtil.setEvent(20)
            }
            R.id.dialog_permissiontps_repair -> {
                trackCSAppDialogClick(StringDecoder.decode(""))
                // Only an explicit false closes the dialog. A true result, or a null controller
                // before the first onResume, makes the comparison false and the dialog stays open.
                if(this.mPermissionOperatingUtil?.hasMissingPermissions(this.permissionList) == false){
                    onAllPermissionsOpen()
                }
            }
        }
    }

    override fun onResume() {
        RomMatchManager.setEnabled(true)
        // The controller is built once and reused on later resumes. It keeps mAdapter as it is at
        // this moment.
        if (mPermissionOperatingUtil == null) {
            mPermissionOperatingUtil = PermissionListController(mAdapter, this, Runnable {
                onAllPermissionsOpen()
            })
        }

        setSize(SizeUtils.dp2px(305f), ViewGroup.LayoutParams.WRAP_CONTENT)

        // Binds with an empty callback. The completion callback given at construction is the one
        // that calls onAllPermissionsOpen.
        mPermissionOperatingUtil?.bind(this.permissionList, Runnable {
        })
        this.mPermissionOperatingUtil?.refresh(this.permissionList)

        super.onResume()
    }

    fun setRunnable(runnable: Runnable?) {
        this.runnable = runnable
    }

    companion object {
        /**
         * Does not show this dialog. It shows PermissionRetainDialog with the callback, then
         * reports an event whose JSON holds a decoded value and the number 15.
         */
        fun show(activity: FragmentActivity?, runnable: Runnable?) {
            PermissionRetainDialog.show(activity, runnable)
            val value = StringDecoder.decode("")
            val json = JSONObject()
            try {
                json.put(StringDecoder.decode(""), value)
                json.put(StringDecoder.decode(""), 15)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AdLoadStats.reportEvent(StringDecoder.decode(""), json)
        }

        val RETAIN_CLOSE_COUNT: Int

        /**
         * RETAIN_CLOSE_COUNT ends up 0 whatever the comparison returns.
         */
        init {
            TextUtils.equals(StringDecoder.decode(""), AdConfig.getKey())
            RETAIN_CLOSE_COUNT = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
