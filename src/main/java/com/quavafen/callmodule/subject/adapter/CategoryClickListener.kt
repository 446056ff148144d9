/*
 * Handles a tap on one category tile. It records an analytics event that carries the category
 * name, then passes the category's id, name and introduction as keyed pairs to a navigation call.
 * Last, it reports the click to the Sensors Data auto-track helper.
 */
package com.quavafen.callmodule.subject.adapter

import android.os.Build
import android.view.View

import callshow.common.function.permission.notification.AnimationPlayer

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callshow.StringDecoder

import unnamed.AnalyticsTracker

/**
 * Keeps the category captured when the row was bound, so each tile reports and navigates with its
 * own bean until it is bound again.
 */
class CategoryClickListener(private val category: CategoryBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.trackEvent(
            StringDecoder.decode(""),
            category.name,
            StringDecoder.decode(""),
        )
        // Opens the subject detail page for the clicked category
        AnimationPlayer.navigate(
            StringDecoder.decode(""),
            StringDecoder.decode("") to category.id,
            StringDecoder.decode("") to category.name,
            StringDecoder.decode("") to category.introduce,
        )
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }
}
