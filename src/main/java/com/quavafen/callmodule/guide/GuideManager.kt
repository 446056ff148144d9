/*
 * Chooses which onboarding guide step to show from server function-config flags and saved booleans
 * read through SpUtils. The flags live in the companion object, so every GuideManager instance
 * shares them, and applyFunctionConfigs has to run before launchGuide or startGuideByPriority for
 * server choices to count. getConfigByNetAndStartGuide fetches configs on an IO coroutine on its
 * first run per instance, applies them, picks a guide by priority and registers bus observers for
 * the start and finish events; later runs only repeat the priority choice. A no-argument extension
 * of the same name requests configs over the network and hands the result to
 * ConfigResponseCallback.
 */
package com.quavafen.callmodule.guide

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import callshow.common.bean.TablePlaqueConfigBean
import callshow.common.function.permission.notification.AnimationPlayer
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.core.bus.BusHelper
import com.obraren.tool.utils.SpUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.AdLoadStats
import com.obraren.tool.network.ApiHelper
import unnamed.RequestBuilder2

/**
 * 引导管理器类
 * 管理应用的引导流程
 */
class GuideManager {
    companion object {
        private val KEY_GUIDE_ENABLED = StringDecoder.decode("")
        private val KEY_PERMISSION_GUIDE = StringDecoder.decode("")
        private val KEY_BANNER_GUIDE = StringDecoder.decode("")
        private val KEY_NOTIFY_GUIDE = StringDecoder.decode("")
        private val KEY_CALL_SHOW_CONFIG = StringDecoder.decode("")
        private val KEY_CALL_SHOW_LEVEL = StringDecoder.decode("")
        private val KEY_PENDING_GUIDE = StringDecoder.decode("")
        private val KEY_LAST_GUIDE_TIME = StringDecoder.decode("")

        // 引导事件
        @JvmField
        val EVENT_GUIDE_START: String = StringDecoder.decode("")

        @JvmField
        val EVENT_GUIDE_FINISH: String = StringDecoder.decode("")

        init {
            StringDecoder.decode("")
            StringDecoder.decode("")
        }

        /**
         * Set by function types 500 (true) and 501 (false); it decides which of the two mutually
         * calling guide routes runs first.
         */
        var useMainGuide = true

        /**
         * One-shot gate for getConfigByNetAndStartGuide: each accepted call clears it, and in this
         * class only forceStart sets it again.
         */
        var isPendingGuide = true

        /**
         * In this class it only gates showGuideIfNeeded.
         */
        var isGuideEnabled = true

        // 各种引导状态标志
        private var showPermissionGuide = false

        var showBannerGuide = false

        var showNotifyGuide = false

        var hasCallShowConfig = false

        /**
         * Types 600, 601 and 602 set it to 1, 2 and Int.MAX_VALUE; it stays 0 until one of them is
         * applied.
         */
        var callShowLevel = 0

        /**
         * Each loader defaults to false, so on a fresh install every flag check fails and the
         * guide paths play animations instead of posting the finish event.
         */
        fun loadEnabledFlag() = SpUtils.getBoolean(StringDecoder.decode(""), false)

        fun loadCallShowFlag() = SpUtils.getBoolean(StringDecoder.decode(""), false)

        fun loadGuideFlag() = SpUtils.getBoolean(StringDecoder.decode(""), false)

        fun loadPermissionFlag() = SpUtils.getBoolean(StringDecoder.decode(""), false)

        fun saveLastGuideTime(time: Long) {
            SpUtils.putLong(StringDecoder.decode(""), time)
        }

        /**
         * Reads 0 when no count has been saved.
         */
        fun loadGuideCount(): Int = SpUtils.getInt(StringDecoder.decode(""), 0)

        fun saveGuideCount(count: Int) {
            SpUtils.putInt(StringDecoder.decode(""), count)
        }

        /**
         * JvmStatic lets Java callers use this as a static method on GuideManager.
         */
        @JvmStatic
        fun postGuideEvent() {
            BusHelper.post(StringDecoder.decode(""), "")
        }

        /**
         * Returns the companion object itself.
         */
        val guideStore get() = this

        fun showGuideIfNeeded() {
            if (isGuideEnabled) postGuideEvent()
        }
    }

    /**
     * Per instance, unlike the companion flags, so a new GuideManager fetches configs and
     * registers observers again.
     */
    private var isFirstLaunchGuide = true

    // 按配置中的 functionType 设置引导开关
    fun applyFunctionConfigs(configs: List<TablePlaqueConfigBean>?) {
        if (configs.isNullOrEmpty()) return
        // showNotifyGuide, showPermissionGuide, showBannerGuide and hasCallShowConfig are only
        // ever set to true here, so they persist across calls; when several configs set the same
        // field the last one wins, e.g. types [600, 602] leave callShowLevel at Int.MAX_VALUE, and
        // unknown types are ignored.
        for (config in configs) {
            when (config.functionType) {
                500 -> useMainGuide = true
                501 -> useMainGuide = false
                502 -> showNotifyGuide = true
                503 -> showPermissionGuide = true
                504 -> showBannerGuide = true
                600 -> {
                    hasCallShowConfig = true
                    callShowLevel = 1
                }

                601 -> {
                    hasCallShowConfig = true
                    callShowLevel = 2
                }

                602 -> {
                    hasCallShowConfig = true
                    callShowLevel = Int.MAX_VALUE
                }
            }
        }
    }

    fun launchGuide() = startGuideByPriority()

    /**
     * With the enabled and guide flags both saved, posts finish when useMainGuide is true and
     * otherwise defers to startSecondaryGuide; with either flag missing it plays an animation.
     */
    private fun startMainGuide() {
        if (loadEnabledFlag() && loadGuideFlag()) {
            if (useMainGuide) {
                BusHelper.post(EVENT_GUIDE_FINISH, "")
            } else {
                startSecondaryGuide()
            }
        } else {
            AnimationPlayer.playWith(
                StringDecoder.decode(""),
                Pair(StringDecoder.decode(""), true)
            )
        }
    }

    /**
     * Mirror of startMainGuide on the call-show and permission flags; since useMainGuide does not
     * change between the two, the hand-offs stop within two hops, e.g. true with both flags saved
     * goes to startMainGuide, which then posts or plays.
     */
    private fun startSecondaryGuide() {
        if (loadCallShowFlag() && loadPermissionFlag()) {
            if (useMainGuide) {
                startMainGuide()
            } else {
                BusHelper.post(EVENT_GUIDE_FINISH, "")
            }
        } else {
            AnimationPlayer.play(StringDecoder.decode(""))
        }
    }

    /**
     * Only the first matching branch runs: notify, then permission, then the main or secondary
     * route, and every path ends by posting finish or playing an animation; with useMainGuide true
     * the secondary check runs first.
     */
    private fun startGuideByPriority() {
        if (showNotifyGuide) {
            if (loadCallShowFlag() && loadPermissionFlag()) {
                BusHelper.post(EVENT_GUIDE_FINISH, "")
            } else {
                AnimationPlayer.play(StringDecoder.decode(""))
            }
        } else if (showPermissionGuide) {
            if (loadEnabledFlag() && loadGuideFlag()) {
                BusHelper.post(EVENT_GUIDE_FINISH, "")
            } else {
                AnimationPlayer.playWith(
                    StringDecoder.decode(""),
                    Pair(StringDecoder.decode(""), true)
                )
            }
        } else if (useMainGuide) {
            startSecondaryGuide()
        } else {
            startMainGuide()
        }
    }

    fun getConfigByNetAndStartGuide(owner: LifecycleOwner, forceStart: Boolean) {
        StringDecoder.decode("")
        StringDecoder.decode("") + forceStart
        // forceStart only sets the gate again; the AdLoadStats check below can still end the call.
        if (forceStart) {
            isPendingGuide = true
        }
        if (!AdLoadStats.canShowGuide()) {
            return
        }
        if (!isPendingGuide) {
            return
        }
        // Cleared before any work, so a repeat call does nothing until forceStart is passed again.
        isPendingGuide = false

        if (isFirstLaunchGuide) {
            isFirstLaunchGuide = false
            // The fetch, applyFunctionConfigs and the guide choice, including any bus post or
            // animation call, run on an IO thread, while the observers below are registered at
            // once without waiting for it.
            owner.lifecycleScope.launch(Dispatchers.IO) {
                // 获取配置
                val configs = QueryCacheUtils.getInstance().queryConfigs(StringDecoder.decode(""))
                // 初始化配置
                applyFunctionConfigs(configs)
                // 按配置开始引导
                startGuideByPriority()
            }

            // 注册引导事件监听
            BusHelper.observe(EVENT_GUIDE_START, owner, Observer<String> {
                // Unlike startGuideByPriority, this skips the notify and permission checks and
                // starts the main route when useMainGuide is true.
                if (useMainGuide) {
                    startMainGuide()
                } else {
                    startSecondaryGuide()
                }
            })
            // 注册事件完成监听
            BusHelper.observe(
                EVENT_GUIDE_FINISH,
                owner,
                GuideStartObserver(this, owner)
            )

        } else {
            // Later calls on the same instance skip the fetch and reuse the flags already applied.
            startGuideByPriority()
        }
    }
}

/**
 * 从服务端获取新手引导配置
 */
internal fun GuideManager.getConfigByNetAndStartGuide() {
    (ApiHelper.buildRequest(
        ApiHelper.getFullUrl(
            StringDecoder.decode("")
        )
    ) as RequestBuilder2)
        .request(ConfigResponseCallback(this))
    for (i in 0 until 10) {
    }
}
