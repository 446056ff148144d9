/*
 * Builds the incoming-call screen. For the caller's number it picks themed media, trying the
 * per-contact theme first and the globally set theme only when the number has none, and hands it
 * to CallView with accept and reject actions. When no media path results or privacy is not agreed,
 * it shows the contact name or number and the province and city lookup instead. The answer and
 * hang-up buttons forward to CallManager in both cases. Between onCreate and onDestroy it also
 * takes code 8 from the default EventBus to refresh the shown caller.
 */
package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavafen.callmodule.call.CallManager
import com.quavafen.callmodule.call.CallView
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentInCallBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.util.MmkvSettings
import com.quavafen.callmodule.util.PermissionUtils2
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import com.xm.ark.base.common.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalFormatter

/**
 * 电话中使用的fragment
 */
class InCallFragment : SimpleFragment<FragmentInCallBinding>() {


    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentInCallBinding.inflate(layoutInflater, container, false)
    }

    /**
     * 处理来电主题、挂断电话还有 接听电话按钮
     */
    @SuppressLint("")
    override fun initView() {
        // type tells CallView.setType the media kind: 0 video, 1 image, -1 none. videoLocalPath
        // holds the path for either kind.
        var themeData: ThemeData? = null
        var videoLocalPath: String? = null
        val phoneNumber = CallManager.getInstance().getPhoneNumber()
        var type = -1
        if (!TextUtils.isEmpty(phoneNumber)) {
            // An empty number skips the contact theme and goes straight to the global theme.
            themeData = ThemeDao.getSingleContactTheme(phoneNumber)
        }
        if (themeData != null) {
            // A downloaded video wins over a downloaded image. A contact theme with neither
            // downloaded leaves the path null and does not fall back to the global theme, since
            // that branch runs only when themeData is null. Contact paths are keyed by theme id,
            // while global paths take no argument.
            if (themeData.isVideo() && themeData.isVideoDownloadSuccess) {
                videoLocalPath = DecimalFormatter.getContactVideoPath(themeData.id)
                type = 0
            } else if (themeData.isImageDownloadSuccess) {
                videoLocalPath = DecimalFormatter.getContactImagePath(themeData.id)
                type = 1
            }
        } else {
            //去拿默认的的皮肤
            val currentSettingTheme = ThemeDao.getCurrentSettingTheme()
            if (currentSettingTheme != null) {
                if (currentSettingTheme.isVideo() && currentSettingTheme.isVideoDownloadSuccess) {
                    videoLocalPath = DecimalFormatter.getVideoPath()
                    type = 0
                } else if (currentSettingTheme.isImageDownloadSuccess) {
                    videoLocalPath = DecimalFormatter.getImagePath()
                    type = 1
                }
            } else {
                //默认的主题没拿到
                type = -1
            }
        }
        // Both a non-empty path and privacy consent are required. Otherwise the plain name view
        // below is used even when media is downloaded.
        if (!TextUtils.isEmpty(videoLocalPath) && MmkvSettings.isPrivacyAgreed()) {
            // A failure here is printed and ignored, so type, source, visibility and listeners are
            // still set.
            try {
                binding.callView.setPhoneNumber(phoneNumber)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            binding.callView.setType(type)
            binding.callView.setVideoSource(videoLocalPath)
            binding.callView.visibility = View.VISIBLE
            // The CallView actions mirror the buttons. Accept calls acceptCall with the host
            // activity, and reject calls hangUp.
            binding.callView.setOnUserActionListener(object :
                CallView.UserActionListener {
                override fun actionAccept() {
                    CallManager.getInstance().acceptCall(activity)
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

                override fun actionReject() {
                    CallManager.getInstance().hangUp()
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }
            })
        } else {
            //显示号码
            val mark = SystemUtil.getContactName(phoneNumber, requireActivity())
            // The plain view shows the contact name when found and falls back to the raw number.
            binding.tvName.text = mark ?: phoneNumber

            // 搜索手机号
            if (!TextUtils.isEmpty(phoneNumber)) {
                // The location lookup needs a non-empty number and group C reported as granted by
                // PermissionUtils2.
                val permissionGroup = PermissionUtils2.getPermissionGroupC()
                if (PermissionUtils2.hasPermissions(
                        permissionGroup,
                        requireContext()
                    )
                ) {
                    //拿到地区名字
                    SystemUtil.queryPhoneNumberInfo(
                        requireContext(),
                        phoneNumber
                    ) {
                        // The callback shows the label only when province or city is non-empty.
                        if (it != null && (!TextUtils.isEmpty(it.province) || !TextUtils.isEmpty(it.city))) {
                            binding.tvLocation.visibility = View.VISIBLE
                            binding.tvLocation.text = ("" + it.province + " " + it.city)
                        }
                    }
                }
            }

        }
        // Both buttons are wired whichever view was chosen above.
        binding.ivHangUp.setOnClickListener { CallManager.getInstance().hangUp() }
        binding.ivAnswer.setOnClickListener { CallManager.getInstance().acceptCall(activity) }
    }

    /**
     * 广播事件
     * @param messageEvent messageEvent
     */
    @SuppressLint("")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(messageEvent: MessageEvent) {
        // Only code 8 is handled. It re-resolves name and location for the number in data, with no
        // permission check before the lookup.
        when (messageEvent.what) {
            8 -> {
                //更新联系人
                val mark = SystemUtil.getContactName(messageEvent.data, requireContext())
                binding.tvName.text = mark ?: messageEvent.data

                // 搜索手机号
                if (!TextUtils.isEmpty(messageEvent.data)) {
                    SystemUtil.queryPhoneNumberInfo(
                        requireContext(),
                        messageEvent.data
                    ) {
                        if (it != null && (!TextUtils.isEmpty(it.province) || !TextUtils.isEmpty(it.city))) {
                            binding.tvLocation.visibility = View.VISIBLE
                            binding.tvLocation.text =  ("" + it.province + " " + it.city)
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                    }
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * 动态注册广播
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts until the unregister in onDestroy, which keeps the bus from
        // holding this fragment afterwards.
        EventBus.getDefault().register(this)
        for (i in 0 until 10) {
        }
    }

    /**
     * 停止广播
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
