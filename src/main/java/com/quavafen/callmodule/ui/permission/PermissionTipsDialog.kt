/*
 * Full-screen, untitled dialog fragment that shows a permission hint rendered from HTML. The first
 * hint is read from the arguments and set once the view exists. handleShowTipsByHtml can later
 * replace it with new HTML content.
 */
package com.quavafen.callmodule.ui.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder
import kotlin.LazyThreadSafetyMode

class PermissionTipsDialog : DialogFragment() {

    private lateinit var tvPermission: TextView

    // Read from the dialog arguments on first access
    private val firstTip: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as String
    }

    /**
     * 以 HTML 形式展示提示内容
     */
    fun handleShowTipsByHtml(content: String) {
        // Calls made before onViewCreated are dropped rather than queued, so the argument hint is
        // what appears once the view is built.
        if (::tvPermission.isInitialized) {
            tvPermission.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_permission_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup happens here because the view only exists after onCreateView, and it
        // initializes the field that handleShowTipsByHtml checks.
        tvPermission = requireView().findViewById(R.id.tv_permission_toast)
        tvPermission.text = HtmlCompat.fromHtml(firstTip, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
