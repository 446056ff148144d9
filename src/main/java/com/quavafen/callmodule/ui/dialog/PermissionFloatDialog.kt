/*
 * An activity shown as a dialog that displays the app's name and version, then swaps its first
 * guide for a bottom guide when either button is pressed. Tapping that bottom guide closes the
 * activity. The binding is created in onCreate and used again by showBottomGuideView, so that
 * method may only run after onCreate. Each click handler does its own action first and then
 * reports the click through SensorsDataAutoTrackHelper.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.DialogFloatPermissionBinding
import com.quavafen.callshow.StringDecoder

class PermissionFloatDialog : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFloatPermissionBinding

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as an
         * application or service context.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, PermissionFloatDialog::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFloatPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.content.appNameText.text = AppUtils.getAppName()
        binding.content.versionText.text =
            StringDecoder.decode("") + AppUtils.getAppVersionName()
        // Confirm and cancel lead to the same bottom guide, and neither one closes the activity
        // directly.
        binding.content.confirmButton.setOnClickListener { view ->
            showBottomGuideView()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        binding.content.cancelButton.setOnClickListener { view ->
            showBottomGuideView()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * The close listener is attached here, so the bottom guide can finish the activity only after
     * a button has been pressed; each call replaces the previous listener.
     */
    fun showBottomGuideView() {
        binding.content.firstGuide.visibility = View.GONE
        binding.bottomGuide.bottomGuideView.visibility = View.VISIBLE
        binding.bottomGuide.bottomGuideView.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
