package com.quavafen.callmodule.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quavafen.callmodule.call.CallKeyItemView
import com.quavafen.callmodule.call.CallManager

/**
 * The dial pad of a call: a key sends its tone while it is held.
 */
class KeyboardFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pad = GridLayout(requireContext()).apply { columnCount = 3 }
        for (key in KEYS) {
            pad.addView(CallKeyItemView(requireContext()).apply {
                gravity = Gravity.CENTER
                isClickable = true
                addView(TextView(context).apply {
                    text = key.toString()
                    textSize = 28f
                    setPadding(48, 24, 48, 24)
                })
                setOnPressedListener { _, pressed ->
                    val call = CallManager.getInstance().activeCall ?: return@setOnPressedListener
                    if (pressed) call.playDtmfTone(key) else call.stopDtmfTone()
                }
            })
        }
        return pad
    }

    private companion object {
        const val KEYS = "123456789*0#"
    }
}
