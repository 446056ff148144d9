package com.quavafen.callmodule.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.databinding.DialogClearCallshowBinding
import com.quavafen.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.simple.permission.PermissionState
import com.quavafen.callmodule.simple.permission.PermissionState.PermissionCallback
import com.quavafen.callmodule.ui.dialog.ClearCallShowDialog
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import com.quavafen.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.quavafen.callmodule.ui.dialog.PermissionFloatDialog
import com.quavafen.callmodule.ui.dialog.SupportAuthorDialog
import com.quavafen.callmodule.ui.view.ImageTextView
import com.quavafen.callmodule.util.PermissionUtils2
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.SpUtils
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.FragmentHelper

class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {
    internal lateinit var layoutManager: LinearLayoutManager

    private lateinit var loadingDialog: LoadingDialog

    private var mSettingSuccessActLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 预设置
     */
    private fun preSetRing() {
        launch {
            val data = viewModel.loadCurrentTheme()
            if (data != null) {
                val dialog = ClearCallShowDialog(requireContext())
                val dialogBinding = dialog.showAndGetBinding() as DialogClearCallshowBinding
                dialogBinding.tvKeep.setOnClickListener {
                    dialog.dismiss()
                    setRing()
                }
                dialogBinding.tvClear.setOnClickListener {
                    dialog.dismiss()
                    ThemeDao.remove(data)
                    stopSetShowAnim()
                    setRing()
                }
            } else {
                setRing()
            }
        }
    }

    private fun prepareToSet() {
        val centerItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (centerItemPosition >= 0 && centerItemPosition < viewModel.themeList.size) {
            val data = viewModel.themeList[centerItemPosition]
            viewModel.selectedTheme = data
        } else {
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }

    private fun registerLauncher() {
        mSettingSuccessActLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                adViewModel.loadAd(requireActivity())
            }
        }
    }

    private fun requestNormalPermission(block: (() -> Unit)? = null) {
        val requester = PermissionState.Requester
        requester.setPermissions(PermissionUtils2.getPendingPermissions())
        requester.setCallback(
            object : PermissionCallback {
                override fun grated() {
                    AnalyticsTracker.track(
                        StringDecoder.decode(""),
                        viewModel.currentTheme.title,
                        StringDecoder.decode(""),
                        viewModel.pageId
                    )
                    block?.invoke()
                }

                override fun denied() {
                    if (FragmentHelper.hostOrNull(this@ThemeShowFragment) != null) {
                        hasDeniedPermission = true
                        SpUtils.put(StringDecoder.decode(""), true)

                        stopSetShowAnim()

                        val dialog = PermissionDisagreeTipsDialog(requireActivity())
                        val bindingDialog =
                            dialog.showAndGetBinding() as DialogPermissionDisagreeTipsBinding
                        bindingDialog.tvRetry.setOnClickListener {
                            dialog.dismiss()
                            requestNormalPermissionByNewUser(false)
                        }
                        AnalyticsTracker.track(
                            StringDecoder.decode(""),
                            viewModel.currentTheme.title,
                            StringDecoder.decode(""),
                            viewModel.pageId
                        )
                        block?.invoke()
                    }
                }

                override fun forceDenied() {
                    if (FragmentHelper.hostOrNull(this@ThemeShowFragment) != null) {
                        Toast.makeText(requireActivity(), StringDecoder.decode(""), Toast.LENGTH_LONG).show()
                        AnalyticsTracker.track(
                            StringDecoder.decode(""),
                            viewModel.currentTheme.title,
                            StringDecoder.decode(""),
                            viewModel.pageId
                        )
                    }
                }
            }
        )
        requester.start(requireActivity())
        ThemeShowViewModel.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            viewModel.currentTheme.id
        )
    }

    private fun requestPermissionHuawei() {
        if (!RomUtils.isXiaomi() && !PermissionChecker2.checkPermission(requireContext())) {
            val viewPermissionIntent = Intent(StringDecoder.decode(""))
            viewPermissionIntent.data = Uri.parse(StringDecoder.decode("") + Utils.getApp().packageName)
            viewPermissionIntent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK))
            startActivityForResult(viewPermissionIntent, 1003)
            try {
                PermissionFloatDialog.startActivity(requireActivity())
            } catch (ignore: Exception) {
            }
        } else {
            setCallShow()
        }
    }

    private fun onPageShowDismiss() {
        loadingDialog.dismiss()
    }

    companion object {
        private fun onPageShowSupportClick(
            fragment: ThemeShowFragment,
            view: View
        ) {
            val activity = fragment.activity ?: return
            SupportAuthorDialog(activity) {
                fragment.requestNormalPermissionByNewUser(false)
            }.show()
        }

        private fun onPageShowModeClick(
            fragment: ThemeShowFragment,
            it: ImageTextView,
            view: View
        ) {
            fragment.viewModel.selectMode(3)
            if (it.textView.text == StringDecoder.decode("")) {
                fragment.clickSetCallShow()
            }
        }
    }
}
