/*
 * Drives the dialing screen: it puts an InCallMenuFragment into inCallContainer, shows the
 * callee's contact name or number with a province and city lookup, and wires the hang-up button to
 * CallManager. From onCreate to onDestroy it listens on the default EventBus. onCallEvent reacts
 * to MessageEvent codes by swapping the child fragments in inCallContainer between the menu and a
 * KeyboardFragment, showing a counter, refreshing the callee and setting the dialed digits.
 */
package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.quavafen.callmodule.R
import com.quavafen.callmodule.call.CallManager
import com.quavafen.callmodule.databinding.FragmentDialBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.util.PermissionUtils2
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import com.xm.ark.base.common.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

/**
 * 拔打电话Fragment
 */
class DialFragment : SimpleFragment<FragmentDialBinding>() {

    /**
     * 初始化Binding
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentDialBinding.inflate(layoutInflater, container, false)
    }

    /**
     * 初始化view
     */
    @SuppressLint("")
    override fun initView() {
        // replace removes whatever already sits in inCallContainer. commitAllowingStateLoss lets
        // the commit run even after state is saved, but the change is then lost if that state is
        // restored.
        val transaction: FragmentTransaction =
            childFragmentManager.beginTransaction()
        transaction.replace(R.id.inCallContainer, InCallMenuFragment(), StringDecoder.decode(""))
        transaction.commitAllowingStateLoss()

        // The number comes from the CallManager singleton. The contact name wins when found, so an
        // unsaved number is shown as its digits.
        var number = CallManager.getInstance().getPhoneNumber()
        val mark = SystemUtil.getContactName(number, requireActivity())
        binding.tvName.text = mark ?: number

        // 搜索手机号
        if (!TextUtils.isEmpty(number)) {
            // The location lookup runs only for a non-empty number and only when PermissionUtils2
            // reports group C as granted.
            val permissionGroup = PermissionUtils2.getPermissionGroupC()
            if (PermissionUtils2.hasPermissions(
                    permissionGroup,
                    requireContext()
                )
            ) {
                //拿到地区名字
                SystemUtil.queryPhoneNumberInfo(
                    requireContext(),
                    number
                ) {
                    // The answer arrives in a callback. The label appears when either province or
                    // city is non-empty, joined with one space.
                    if (it != null && (!TextUtils.isEmpty(it.province) || !TextUtils.isEmpty(it.city))) {
                        binding.tvLocation.visibility = View.VISIBLE
                        binding.tvLocation.text = ("" + it.province + " " + it.city)
                    }
                }
            }
        }
        binding.ivHangUp.setOnClickListener { CallManager.getInstance().hangUp() }
    }

    /**
     * 广播事件
     * @param messageEvent messageEvent
     */
    @SuppressLint("")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(messageEvent: MessageEvent) {
        // Codes 4, 7, 8, 5 and 21 are handled and any other code is ignored. ThreadMode.MAIN lets
        // the binding be touched directly.
        when (messageEvent.what) {
            4 -> {
                //隐藏当前Fragment并显示另一个
                val fragment =
                    childFragmentManager.findFragmentByTag(StringDecoder.decode(""))
                // Nothing happens unless the first tagged fragment exists. The fragment to show is
                // found by a second lookup, and its !! requires it to exist.
                if (fragment != null) {
                    childFragmentManager.beginTransaction().hide(fragment)
                        .show(childFragmentManager.findFragmentByTag(StringDecoder.decode(""))!!)
                        .commitAllowingStateLoss()
                }
            }
            7 -> {
                //显示计数
                binding.tvCount.visibility = View.VISIBLE
                // data is parsed as an integer and shown one higher, e.g. "2" displays "3".
                binding.tvCount.text = "" + (messageEvent.data.toInt() + 1)
            }
            // The update runs only while an activity is attached and is neither destroyed nor
            // finishing, because requireActivity throws when detached. Unlike initView, this
            // lookup is not gated on permissions.
            8 -> {
                //更新联系人
                if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {

                    val mark = SystemUtil.getContactName(messageEvent.data, requireActivity())
                    binding.tvName.text = mark ?: messageEvent.data

                    // 搜索手机号
                    if (!TextUtils.isEmpty(messageEvent.data)) {
                        SystemUtil.queryPhoneNumberInfo(
                            requireActivity(),
                            messageEvent.data
                        ) {
                            if (!TextUtils.isEmpty(it!!.province) || !TextUtils.isEmpty(it.city)) {
                                binding.tvLocation.visibility = View.VISIBLE
                                binding.tvLocation.text = ("" + it.province + " " + it.city)
                            }
                            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                println("code to eat roast chicken")
                            }
                        }
                    }
                }
            }
            // When the lookup finds nothing, a KeyboardFragment is added under a tag and the other
            // fragment is hidden. Later events only hide and show the existing fragments, so the
            // same keypad instance is reused rather than stacked.
            5 -> {
                //展示拨号盘
                if (childFragmentManager.findFragmentByTag(StringDecoder.decode("")) == null) {
                    val transaction: FragmentTransaction =
                        childFragmentManager.beginTransaction()
                    val fragment = childFragmentManager.findFragmentByTag(StringDecoder.decode(""))
                    transaction.add(
                        R.id.inCallContainer,
                        KeyboardFragment(),
                        StringDecoder.decode("")
                    ).hide(fragment!!)
                        .commitAllowingStateLoss()
                } else {
                    val transaction: FragmentTransaction =
                        childFragmentManager.beginTransaction()
                    transaction.hide(childFragmentManager.findFragmentByTag(StringDecoder.decode(""))!!)
                        .show(childFragmentManager.findFragmentByTag(StringDecoder.decode(""))!!)
                        .commitAllowingStateLoss()
                }
            }
            21 -> {
                //正在拔打的数字切换
                binding.tvDialNumber.text = messageEvent.data
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 动态注册广播
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bus keeps this fragment as a subscriber until unregister. The unregister in
        // onDestroy must stay paired with this call, and registering the same instance twice makes
        // EventBus throw.
        EventBus.getDefault().register(this)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 停止广播
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
