/*
 * Shows a one-button dialog that records a page-show event when its view is set up and a click
 * event when confirm is pressed, then closes itself. It sizes itself to its content once the base
 * onCreate has run.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle

import com.quavafen.callmodule.databinding.DialogIsSetThemeBinding
import com.quavafen.callshow.StringDecoder

import unnamed.AnalyticsTracker

class IsSetThemeDialog(context: Context) : BindingDialog<DialogIsSetThemeBinding>(context) {
    override fun initBinding() {
        binding = DialogIsSetThemeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The event is sent each time initView runs, before the user does anything.
        AnalyticsTracker.trackPageShow(StringDecoder.decode(""))
        binding.btnConfirm.setOnClickListener { 
            // The click is tracked before dismiss, so the event is sent even though the dialog
            // closes right after.
            AnalyticsTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate so the base setup is in place before the size is changed.
        setWrapContent()
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }
}
