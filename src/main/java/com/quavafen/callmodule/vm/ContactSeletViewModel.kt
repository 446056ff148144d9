package com.quavafen.callmodule.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.util.SystemUtil
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Gives the contacts picked in `ContactSelectActivity` a theme of their own, and its ringtone when asked.
 */
class ContactSeletViewModel : ViewModel() {
    lateinit var themeData: ThemeData
    private var contacts: List<ContactInfo> = emptyList()
    private var ring = false
    private val result = MutableLiveData<Boolean>()
    private val selectedList = MutableLiveData<List<ContactInfo>>()

    fun themeResult(): LiveData<Boolean> = result

    fun selectedListRefresh(): LiveData<List<ContactInfo>> = selectedList

    fun setSelectedContacts(list: List<ContactInfo>) {
        contacts = list
        selectedList.value = list
    }

    fun setRing(ring: Boolean) {
        this.ring = ring
    }

    /** Keeps a copy of the theme for each contact's number, in place of the one it had; the result says whether all are kept. */
    fun applyTheme() {
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(runCatching {
                for (contact in contacts) {
                    val copy = themeData.clone()
                    copy.entityId = 0L
                    copy.phoneNumber = contact.phoneNum
                    copy.isTheme = true
                    if (ring) {
                        SystemUtil.setContactRingtone(Utils.getApp(), themeData.ringtone, contact.contactId)
                    }
                    ThemeDao.getThemeDataBox().query()
                        .equal(ThemeData_.phoneNumber, copy.phoneNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        .build().remove()
                    ThemeDao.put(copy)
                }
            }.isSuccess)
        }
    }
}
