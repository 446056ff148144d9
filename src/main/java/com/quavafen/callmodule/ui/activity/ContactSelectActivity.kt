/*
 * Lets the user pick contacts from the device and then either applies a theme to them through the
 * view model or returns them to the caller. initView registers the LiveData observers, reads the
 * intent bundle, builds the list, and then loads contacts in a coroutine on Dispatchers.IO. Item
 * clicks update mSelectedList and the confirm button's label. Confirm calls setContactTheme, which
 * branches on whether the intent carried a ThemeData. In the theme branch, the themeResult
 * observer closes the loading dialog and finishes the screen.
 */
package com.quavafen.callmodule.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityContactSelectBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.adapter.ContactAdapter
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.vm.ContactSeletViewModel
import com.quavafen.callshow.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AdLoadStats

/**
 * Describe: 选择联系人
 */
class ContactSelectActivity :
    SimpleActivity<ActivityContactSelectBinding>(R.layout.activity_contact_select) {

    companion object {
        const val REQUEST_CODE_CONTACT = 0x40
    }

    private lateinit var mContactAdapter : ContactAdapter
    /**
     * Set only when the intent bundle holds a ThemeData; setContactTheme checks isInitialized to
     * choose between applying a theme and returning a result.
     */
    private lateinit var mThemeData : ThemeData
    /**
     * Stays false when there is no intent or bundle; it goes to the view model or into the result
     * intent.
     */
    private var mRing : Boolean = false
    private val viewModel : ContactSeletViewModel by lazy {
        getActivityScopeViewModel(ContactSeletViewModel::class.java)
    }
    /**
     * Assigned inside the IO coroutine in getData, so reading it before that coroutine runs would
     * throw.
     */
    private lateinit var contactList: List<ContactInfo>

    /**
     * Contacts the user has ticked, in click order, shared by the item click handler, the confirm
     * button and both branches of setContactTheme.
     */
    private var mSelectedList = ArrayList<ContactInfo>()

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this, "", false) }

    override fun initView(savedInstanceState: Bundle?) {
        AdLoadStats.setStatusBarStyle(this, true)

        // 注册观察LiveData
        viewModel.themeResult().observe(this, { result ->
            loadingDialog.dismiss()
            // The dialog and the screen close whatever the outcome; only the toast text depends on
            // the result.
            finish()
            if (result)
                ToastUtils.showLong(StringDecoder.decode(""))
            else ToastUtils.showLong(StringDecoder.decode(""))
        })

        // On each refresh signal the adapter is reset to show only the selected contacts.
        viewModel.selectedListRefresh().observe(this, { result ->
            mContactAdapter.setNewData(mSelectedList)
        })

        // handleIntent sets mThemeData and mRing before confirm can be pressed, and initData
        // creates mContactAdapter before getData uses it.
        handleIntent()
        initData()

        launch(Dispatchers.IO) {
            getData()
        }
    }

    // Loads the contacts on the calling dispatcher, then shows them on the main thread
    private suspend fun getData() {
        contactList = SystemUtil.queryContacts(this)
        withContext(Dispatchers.Main) {
            // toMutableList hands the adapter a new list, separate from contactList.
            mContactAdapter.setNewData(contactList.toMutableList())
            // The empty view shows only when the query returned no contacts.
            binding.emptyView.visibility = if (contactList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun initData() {
        initActionBar()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvContactList.layoutManager = linearLayoutManager
        // The adapter starts with an empty list, and getData fills it later.
        mContactAdapter = ContactAdapter.newInstance(listOf(), ContactAdapter.Type.SELECT, this)
        binding.rvContactList.adapter = mContactAdapter
        //条目点击事件
        mContactAdapter.mOnItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val contactInfo = mContactAdapter.getItem(position)!!
            // A true select flag adds the contact, while a false one removes it only if it is
            // present, so an unlisted contact is left alone.
            if (contactInfo.select) {
                mSelectedList.add(contactInfo)
            } else if (mSelectedList.contains(contactInfo)) {
                mSelectedList.remove(contactInfo)
            }
            // With no selection the label is the decoded text alone; otherwise the count is
            // appended, so three selections add 3.
            if (mSelectedList.isNullOrEmpty()) {
                binding.tvConfirmBtn.text = StringDecoder.decode("")
            } else {
                binding.tvConfirmBtn.text = StringDecoder.decode("") + mSelectedList.size
            }
        }
        /**
         * 界面控件点击事件
         *
         * 返回
         */
        binding.backImageView.setOnClickListener {
            finish()
        }
        binding.tvConfirmBtn.setOnClickListener {
            // An empty selection makes confirm do nothing, so setContactTheme always gets at least
            // one contact.
            if (mSelectedList.isNullOrEmpty()) return@setOnClickListener
            // 设置主题
            setContactTheme()
        }
    }

    private fun initActionBar() {
        binding.titleTextView.text = StringDecoder.decode("")
        binding.ivSettingTabRight.visibility = View.GONE
    }

    private fun handleIntent() {
        // 获取跳转过来的其他参数
        intent?.run {
            getBundleExtra(StringDecoder.decode(""))?.let { bundle ->
                bundle.getParcelable<ThemeData>(StringDecoder.decode(""))?.let { themeData ->
                    mThemeData = themeData
                }
                // Bundle.getBoolean returns false when the key is absent.
                mRing = bundle.getBoolean(StringDecoder.decode(""))
            }
        }
    }

    private fun setContactTheme() {
        // The dialog is shown in both branches; in the else branch finish follows at once and
        // onDestroy dismisses it.
        loadingDialog.show()

        if (::mThemeData.isInitialized) {
            viewModel.themeData = mThemeData
            viewModel.setSelectedContacts(mSelectedList)
            viewModel.setRing(mRing)
            viewModel.applyTheme()
        } else {
            // Without a theme, the ring flag and the selected contacts go back to the caller as
            // RESULT_OK extras.
            val retIntent = Intent()
            retIntent.putExtra(StringDecoder.decode(""), mRing)
            retIntent.putParcelableArrayListExtra(StringDecoder.decode(""), mSelectedList)
            setResult(Activity.RESULT_OK, retIntent)
            finish()
        }
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from staying attached to the
        // destroyed activity's window.
        loadingDialog.dismiss()
        super.onDestroy()
    }
}
