/*
 * A fragment with no view container that, when asked to change the default dialer, opens a system
 * screen for a result and passes that result back through a callback. showInstance stores the
 * callback, puts the flag into the arguments and adds the fragment with a commit that tolerates
 * state loss. initView then reads the flag and starts the activity, and onActivityResult passes
 * the request code, result code and intent to the callback. The callback is set only in
 * showInstance, so a recreated instance holds null and its results go nowhere.
 */
package com.quavafen.callmodule.ui.permission

import android.content.ComponentName
import android.content.Intent
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import callshow.common.util.ext.params
import callshow.common.util.ext.putArguments
import com.blankj.utilcode.util.RomUtils
import com.quavafen.callmodule.databinding.FragmentSpecialPermissionBinding
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.ErrorFormatter

class SpecialPermissionFragment : AbstractFragment<FragmentSpecialPermissionBinding>() {

    companion object {
        /**
         * Request code for both launch attempts; onActivityResult does not filter on it and passes
         * on whatever code arrives.
         */
        const val REQUEST_CHANGE_DIALER = 2345
        fun showInstance(
            manager: FragmentManager,
            isChangeDialer: Boolean,
            result: (requestCode: Int?, resultCode: Int?, data: Intent?) -> Unit
        ): SpecialPermissionFragment {
            val fragment = SpecialPermissionFragment()
            fragment.result = result
            fragment.putArguments(Pair(StringDecoder.decode(""), isChangeDialer))
            val transaction = manager.beginTransaction()
            transaction.add(fragment, StringDecoder.decode(""))
            // Allowing state loss lets the add succeed even after the host has saved its state,
            // but the transaction may then be missing after a restore.
            transaction.commitAllowingStateLoss()
            return fragment
        }
    }

    /**
     * Read from the arguments under the same key written in showInstance; when it is false,
     * initView launches nothing.
     */
    private val isChangeDialer: Boolean by params(StringDecoder.decode(""), false)
    var result: ((requestCode: Int?, resultCode: Int?, data: Intent?) -> Unit)? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpecialPermissionBinding =
        FragmentSpecialPermissionBinding.inflate(inflater)

    override fun initData() {
    }

    override fun initView() {
        if (isChangeDialer) {
            val intent = Intent()
            val romInfo = RomUtils.getRomInfo()
            val rom: String = romInfo.version
            // On Huawei ROMs whose version string contains "5.0.1", the Settings preferred-apps
            // screen is tried first; if it starts, the method returns and skips the Telecom
            // request, and if it throws, execution falls through to the standard request.
            if (RomUtils.isHuawei() && rom.isNotEmpty() && rom.contains("5.0.1")) {
                val comp = ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$PreferredListSettingsActivity"
                )
                intent.component = comp
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivityForResult(intent, REQUEST_CHANGE_DIALER)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Standard route: asks Telecom to offer this app's own package as the default dialer.
            intent.action = TelecomManager.ACTION_CHANGE_DEFAULT_DIALER
            intent.putExtra(
                TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                requireContext().packageName
            )
            try {
                startActivityForResult(intent, REQUEST_CHANGE_DIALER)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        ErrorFormatter.newBuilder("").append(StringDecoder.decode("")).append(requestCode)
            .append(StringDecoder.decode("")).append(resultCode).append(StringDecoder.decode(""))
            .append(data?.extras).toString()
        // Passes on every result received, whatever its request code; the safe call does nothing
        // when no callback is set.
        result?.invoke(requestCode, resultCode, data)
    }

}
