/*
 * Shows a two-button permission dialog that cannot be cancelled. It reports the user's choice
 * through block, with true for confirm and false for cancel, and then dismisses itself. Each
 * button first checks the NEW_PEOPLE flag through SpUtils. While the flag reads true, the button
 * sends a newuser_process event to SensorsDataAPI with a process name and state. Any exception
 * thrown while building or sending that event is caught, so the callback and dismiss still run.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.databinding.DialogNewUserPermissionBinding
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.SpUtils

import org.json.JSONObject

class NewUserPermissionDialog(activity: Activity, block: (Boolean) -> Unit) : BindingDialog<DialogNewUserPermissionBinding>(activity) {

    val activity: Activity = activity
        get() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            return field
        }

    /**
     * Receives the user's choice; each button calls it exactly once before closing the dialog.
     */
    val block: (Boolean) -> Unit = block
        get() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            return field
        }

    override fun initBinding() {
        binding = DialogNewUserPermissionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The back key and outside touches cannot close the dialog, so the user must pick one of
        // the two buttons.
        setCancelable(false)
        binding.btnConfirm.setOnClickListener { 
            // 新用户行为
            val processName = StringDecoder.decode("")
            val processState = StringDecoder.decode("")
            // The flag is read with true as the second argument.
            if (SpUtils.getBoolean("NEW_PEOPLE", true)) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("process_name", processName)
                    jsonObject.put("process_state", processState)
                    SensorsDataAPI.sharedInstance().track("newuser_process", jsonObject)
                } catch (e1: Exception) {
                   "异常" + e1.message
                }
            }
            // The callback runs before dismiss, while the dialog is still showing.
            block.invoke(true)
            dismiss()
        }
        // Mirrors confirm with its own decoded name and state, and reports false.
        binding.btnCancel.setOnClickListener { 
            // 新用户行为
            val processName = StringDecoder.decode("")
            val processState = StringDecoder.decode("")
            if (SpUtils.getBoolean("NEW_PEOPLE", true)) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("process_name", processName)
                    jsonObject.put("process_state", processState)
                    SensorsDataAPI.sharedInstance().track("newuser_process", jsonObject)
                } catch (e1: Exception) {
                   "异常" + e1.message
                }
            }
            block.invoke(false)
            dismiss()
        }
    }
}
