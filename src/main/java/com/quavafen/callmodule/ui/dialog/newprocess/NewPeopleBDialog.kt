/*
 * Shows a full-screen dialog with two buttons that behave the same way: each dismisses, reports a
 * new-user process event, then runs the block given to setSettingBlock. trackProcess sends the
 * event only while the "NEW_PEOPLE" preference is true.
 */
package com.quavafen.callmodule.ui.dialog.newprocess

import android.app.Activity
import callshow.common.util.StatUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.base.ext.throttleClick
import com.quavafen.callmodule.databinding.DialogNewProcessBBinding
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.SpUtils
import org.json.JSONObject

class NewPeopleBDialog(activity: Activity) : NewPeopleDialog<DialogNewProcessBBinding>(activity) {

    private var setCallShowBlock: (() -> Unit)? = null

    override fun initBinding() {
        binding = DialogNewProcessBBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        binding.themeButton.setThemeResource(false)
        binding.themeButton.throttleClick {
            // Dismisses before reporting and running the callback, so the callback runs once the
            // dialog is already going away.
            dismiss()
            trackProcess(StringDecoder.decode(""), StringDecoder.decode(""))
            setCallShowBlock?.invoke()
        }

        binding.actionButton.throttleClick {
            dismiss()
            trackProcess(StringDecoder.decode(""), StringDecoder.decode(""))
            setCallShowBlock?.invoke()
        }
    }

    //新人流程埋点
    private fun trackProcess(name: String, state: String) {
        // The default of true means the event is still sent when the preference has never been
        // written.
        if (SpUtils.getBoolean("NEW_PEOPLE", true)) {
            try {
                val properties = JSONObject()
                properties.put("process_name", name)
                properties.put("process_state", state)
                // Any exception from building or sending the properties is caught and dropped, so
                // a reporting failure never stops the click handling.
                SensorsDataAPI.sharedInstance().track("newuser_process", properties)
            } catch (e: Exception) {
                //上报异常时忽略
            }
        }
    }

    fun setSettingBlock(block: () -> Unit) {
        setCallShowBlock = block
    }

    override fun show() {
        super.show()
        // Each show records one event after the base dialog is shown.
        StatUtils.trackEvent(StringDecoder.decode(""))
    }
}
