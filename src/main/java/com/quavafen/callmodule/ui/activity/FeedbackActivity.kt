/*
 * Shows a feedback form: it sets the title, attaches a FeedbackTextWatcher that keeps the
 * character counter in step with the text, and lets submit close the screen once any text is
 * entered.
 */
package com.quavafen.callmodule.ui.activity

import android.os.Bundle
import android.view.View

import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityFeedBackBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callshow.StringDecoder

import unnamed.AdLoadStats

class FeedbackActivity : SimpleActivity<ActivityFeedBackBinding>(R.layout.activity_feed_back),
    View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        AdLoadStats.setStatusBarStyle(this, false)
        binding.titleTextView.text = StringDecoder.decode("")
        binding.feedbookEditText.addTextChangedListener(FeedbackTextWatcher(this))
        binding.tvSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_submit) {
            submit()
        }
    }

    private fun submit() {
        // Empty input keeps the screen open; any text, even only spaces, lets it finish.
        if (binding.feedbookEditText.text.isNullOrEmpty()) {
            return
        }
        finish()
    }
}
