/*
 * Steps through a list of runtime permissions one at a time in a full-screen dialog, showing an
 * HTML hint for each before requesting it through PermissionMediator. onActivityCreated reads the
 * list and the final callback from PermissionState, builds an internal callback and starts the
 * first request. Each result goes to that internal callback, which requests the next permission;
 * the two share currentIndex and retryEnabled. When the list runs out, the final callback hears
 * granted only if no request was denied, and the dialog closes. A permission denied with no
 * rationale offered is flagged in MmkvStore, so a later run can report forceDenied without asking
 * again.
 */
package com.quavafen.callmodule.simple.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.permissionx.guolindev.PermissionMediator
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder
import unnamed.MmkvStore
import unnamed.MmkvProvider

class PermissionAsKDialog : DialogFragment() {

    private lateinit var toastView: TextView

    private lateinit var permissions: List<String>

    // Hint text shown for each requested permission
    private val messages = mutableMapOf(
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode("")
    ).also {
        // On API 26 and above, two more entries are added, so those permissions also get a hint;
        // elsewhere their lookup falls back to an empty string.
        if (Build.VERSION.SDK_INT >= 26) {
            it[StringDecoder.decode("")] = StringDecoder.decode("")
            it[StringDecoder.decode("")] = StringDecoder.decode("")
        }
    }

    /**
     * Index of the next permission to request. It is post-incremented when each request starts, so
     * result handlers find the permission just asked for at currentIndex - 1.
     */
    private var currentIndex = 0

    private lateinit var requestCallback: PermissionState.PermissionCallback
    private lateinit var finalCallback: PermissionState.PermissionCallback

    /**
     * Cleared by any denial and never set back, so a later grant still ends with
     * finalCallback.denied().
     */
    private var retryEnabled = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_permission_request, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toastView = requireView().findViewById(R.id.tv_permission_toast)


        permissions = PermissionState.permissionList()
        // With no callback registered, a fallback is used whose outcomes just close the dialog.
        finalCallback = PermissionState.currentCallback() ?: object : PermissionState.PermissionCallback{
            override fun forceDenied() {
                MmkvProvider.markForceDenied(this)
                dismissAllowingStateLoss()
            }

            override fun denied() {
                dismissAllowingStateLoss()
            }

            override fun grated() {
               dismissAllowingStateLoss()
            }

        }

        requestCallback = object : PermissionState.PermissionCallback{
            override fun forceDenied() {
                MmkvProvider.markForceDenied(this)
            }

            override fun denied() {
                // This clears the flag before the next request, so one refusal decides the final
                // outcome even if every later permission is granted.
                retryEnabled = false
                // 拒绝时候请求下一个权限
                if (permissions.size > currentIndex) {
                    toastView.text = HtmlCompat.fromHtml(
                        messages[permissions[currentIndex]] ?: "",
                        0
                    )
                    requestSinglePermission(permissions[currentIndex++])
                } else {
                    dismissAllowingStateLoss()
                    finalCallback.denied()
                }
            }

            override fun grated() {
                // 允许权限时候请求下一个权限
                if (permissions.size > currentIndex) {
                    toastView.text = HtmlCompat.fromHtml(
                        messages[permissions[currentIndex]] ?: "",
                        0
                    )
                    requestSinglePermission(permissions[currentIndex++])
                } else {
                    // For example, with three permissions where the second is denied, the third
                    // grant reaches this branch with retryEnabled false and reports denied.
                    if (retryEnabled) {
                        finalCallback.grated()
                    } else {
                        finalCallback.denied()
                    }
                    dismissAllowingStateLoss()
                }
            }

        }

        // An empty list counts as fully granted, and no request is made.
        if (currentIndex >= permissions.size) {
            finalCallback.grated()
            dismissAllowingStateLoss()
            return
        }


        toastView.text = HtmlCompat.fromHtml(messages[permissions[currentIndex]] ?: "", 0)

        // This is true only when the permission is not granted, the system would show no
        // rationale, and an earlier refusal was stored under its key. Before API 23 (M),
        // permissions are granted at install time, so this is always false.
        val isForceAlreadyDenied = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(requireContext(), permissions[currentIndex]) !=
                    PackageManager.PERMISSION_GRANTED &&
                    !requireActivity().shouldShowRequestPermissionRationale(permissions[currentIndex]) &&
                    MmkvStore.getBoolean(permissions[currentIndex], false)

        } else {
            false
        }

        if (isForceAlreadyDenied) {
            dismissAllowingStateLoss()
            finalCallback.forceDenied()
        } else {
            // Post-increment: the first request uses index 0 and leaves currentIndex at 1.
            requestSinglePermission(permissions[currentIndex++])
        }
    }


    /**
     * Builds the request array. For some permissions, companion permissions are requested in the
     * same system prompt, so the result covers all of them together.
     */
    private fun requestSinglePermission(requested: String) {
        val permissionArray = arrayListOf(requested)

        if (requested == StringDecoder.decode("")) {
            permissionArray += StringDecoder.decode("")
        }

        if (requested == StringDecoder.decode("")) {
            permissionArray += StringDecoder.decode("")
            permissionArray += StringDecoder.decode("")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                permissionArray += StringDecoder.decode("")
            }
        }

        PermissionMediator(this)
            .permissions(*permissionArray.toTypedArray())
            .request { granted, allAuthorizedList, _ ->

                if (granted) {
                    requestCallback.grated()
                } else {
                    // Remember a permission the user denied without a rationale being offered again
                    if (!shouldShowRequestPermissionRationale(permissions[currentIndex-1])) {
                        MmkvStore.putBoolean(permissions[currentIndex-1], true)
                    }
                    requestCallback.denied()
                }
            }

    }

}
