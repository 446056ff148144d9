/*
 * Hosts ThemeShowFragment as the theme detail screen. initView first runs handleIntent, which
 * inflates the layout and copies the intent extras into fields, falling back to defaults when they
 * are missing. It then sends a page-view event to Sensors Analytics and adds the fragment
 * synchronously with those fields. It also registers a bus listener that finishes the activity.
 * Activity results are forwarded to every attached fragment. onDestroy posts bus events, and one
 * of them is posted only once the ad load count reaches 3.
 */
package com.quavafen.callmodule.ui.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityThemeDetailBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.fragment.ThemeShowFragment
import com.quavafen.callmodule.util.AdDisplayHelper
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.core.bus.BusHelper
import org.json.JSONObject

/**
 * @Description: 主题详情
 */
class ThemeDetailAct : SimpleActivity<ActivityThemeDetailBinding>(R.layout.activity_theme_detail) {

    /**
     * Arrives either as a string extra or, when that is blank, as an int extra converted to text.
     */
    private var themeClass = ""
    private var newPrecessType = ""
    private var themePosition = 0
    private var pageNumber = 1
    private var pageType = 1
    private var dataSource = ""
    private var dataSourceThemeId = ""
    private var dataSourceCategoryName = ""
    private var dataSourceCategory = ""
    private var dataSourceFromWallpaper = false
    private var isStaticWallpaper = false
    private var dataSourceFromTab = false


    private fun handleIntent() {
        // Sets the content view here so that fc_container exists before initView adds the fragment
        // into it.
        binding = ActivityThemeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no extras at all, every field keeps its declared default.
        intent.extras?.let {
            themeClass = it.getString(StringDecoder.decode(""), "")
            newPrecessType = it.getString(StringDecoder.decode(""), "")
            if (themeClass.isBlank()) {
                // Fallback example: an int extra of 5 gives "5", and a missing int gives "0".
                themeClass = it.getInt(StringDecoder.decode(""), 0).toString()
            }
            themePosition = it.getInt(StringDecoder.decode(""), 0)
            pageNumber = it.getInt(StringDecoder.decode(""), 1)
            pageType = it.getInt(StringDecoder.decode(""), 1)
            // Unlike the other string extras, the default here is a decoded value rather than "".
            dataSource = it.getString(StringDecoder.decode(""), StringDecoder.decode(""))
            dataSourceThemeId = it.getString(StringDecoder.decode(""), "")
            dataSourceCategoryName = it.getString(StringDecoder.decode(""), "")
            dataSourceCategory = it.getString(StringDecoder.decode(""), "")
            dataSourceFromWallpaper = it.getBoolean(StringDecoder.decode(""), false)
            dataSourceFromTab = it.getBoolean(StringDecoder.decode(""), false)
            isStaticWallpaper = it.getBoolean(StringDecoder.decode(""), false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化intent解析
        handleIntent()
        val mEventName = StringDecoder.decode("")
        //------------SensorsDataSDK--------------------------------------/
        try {
            // Any exception from building the JSON or from the SDK call is caught, so the fragment
            // is still added.
            val properties = JSONObject()
            properties.put("title", mEventName)
            properties.put("screen_name", localClassName)
            // The numeric version code is sent, not the version name.
            val appVersion = AppUtils.getAppVersionCode()
            properties.put("app_version", appVersion)
            SensorsDataAPI.sharedInstance().track("AppViewScreen", properties)
        } catch (e: Exception) {
            e.message
        }
        //------------SensorsDataSDK------------------------------------/
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fc_container,
                ThemeShowFragment.newInstance(
                    themeClass,
                    themePosition,
                    newPrecessType,
                    pageNumber,
                    pageType,
                    dataSource,
                    dataSourceThemeId,
                    dataSourceCategoryName,
                    dataSourceFromWallpaper,
                    isStaticWallpaper,
                    dataSourceFromTab,
                    dataSourceCategory
                )
            ).commitNowAllowingStateLoss()
        // Any post on this decoded bus key closes the detail screen; the activity is passed as the
        // registering owner.
        BusHelper.register<Any?>(StringDecoder.decode(""), this) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Hands every result to each attached fragment in list order, so the hosted fragment sees
        // results delivered to the activity.
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.isNotEmpty()) {
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These events are posted after super.onDestroy, each time the screen is destroyed.
        BusHelper.postEvent(StringDecoder.decode(""), "")
        BusHelper.post(StringDecoder.decode(""), 1)
        // Posted only at a count of 3 or more: a count of 2 sends nothing extra, and a count of 3
        // sends this event.
        if (AdDisplayHelper.getLoadCount() >= 3) {
            BusHelper.postEvent(StringDecoder.decode(""), "")
        }

    }
}
