/*
 * Lists contacts through a ContactAdapter in MODIFY mode and sets the screen's style and title on
 * creation. initView(savedInstanceState) first builds the adapter and applies the style and title,
 * then getData reloads the contact theme list from ThemeDao and hands mContactThemeList to the
 * adapter. Each of the three handled buttons ends in finish, and every click is reported to
 * SensorsDataAutoTrackHelper.
 */
package com.quavafen.callmodule.ui.activity

import android.os.Bundle
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityModifyContactBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.adapter.ContactAdapter
import com.quavafen.callmodule.util.ActivityUtil
import com.quavafen.callshow.StringLookup
import unnamed.ActivityStyleHelper

public class ContactModifyActivity : SimpleActivity<ActivityModifyContactBinding>(R.layout.activity_modify_contact), View.OnClickListener {
    private lateinit var mContactAdapter: ContactAdapter

    private var mContactThemeList: List<ContactInfo> = listOf()

    /**
     * This is filled from ThemeDao as soon as the activity object is constructed, and it is read
     * again in getData.
     */
    private var mThemeDataList: List<ThemeData> = ThemeDao.getContactThemeList()
    private fun getData() {
        mThemeDataList = ThemeDao.getContactThemeList()
        mContactAdapter.setNewData(mContactThemeList)
    }

    private fun initActionBar() {
        binding.title.text = StringLookup.lookup("")
    }

    /**
     * The order matters: getData touches the lateinit mContactAdapter, so calling it before
     * initView would throw UninitializedPropertyAccessException.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initView()
        getData()
    }

    @SensorsDataInstrumented
    public override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.btn_theme_setting -> {
                ThemeDao.getCurrentSettingTheme()
                finish()
            }
            R.id.btn_ring_setting -> finish()
        }
        // This runs for any view id, including after finish, because finish does not end this
        // method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * ActivityUtil.setup also runs in initView, so it happens on creation and again on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        ActivityUtil.setup(this)
    }

    private fun initView() {
        mContactAdapter = ContactAdapter.newInstance(listOf(), ContactAdapter.Type.MODIFY, this)
        ActivityStyleHelper.applyStyle(this, true)
        initActionBar()
        ActivityUtil.setup(this)
    }
}
