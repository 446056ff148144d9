/*
 * After every edit, sets the feedback screen's counter to the text length followed by a decoded
 * suffix, by writing through the activity's binding.
 */
package com.quavafen.callmodule.ui.activity

import android.text.Editable
import android.text.TextWatcher

import com.quavafen.callshow.StringDecoder

class FeedbackTextWatcher(private val activity: FeedbackActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // The length counts every character, including spaces and line breaks.
        val count = s.length
        activity.binding.countTextView.text = count.toString() + StringDecoder.decode("")
    }
}
