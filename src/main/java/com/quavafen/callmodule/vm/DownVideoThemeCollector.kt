/*
 * Handles a finished theme download. With selected contacts, it stores one copy of the theme per
 * contact and replaces any stored theme that has the same phone number. Without contacts, it saves
 * the theme as the user's own. videoResult gets true, or false when the file is null.
 */
package com.quavafen.callmodule.vm

import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.util.ParcelCopier
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class DownVideoThemeCollector(
    private val viewModel: ThemeShowViewModel
) : FlowCollector<File?> {

    override suspend fun emit(value: File?) {
        if (value != null) {
            // 下载成功
            if (viewModel.contacts.isNotEmpty()) {
                for (contact in viewModel.contacts) {
                    val themePartData =
                        ParcelCopier.copyParcelable<ThemeData>(viewModel.theme) ?: continue
                    themePartData.phoneNumber = contact.phoneNum
                    themePartData.isImageDownloadSuccess = true

                    ThemeDao.getThemeDataBox().query().equal(
                        ThemeData_.phoneNumber, themePartData.phoneNumber,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    ).build().remove()

                    themePartData.isTheme = true
                    ThemeDao.put(themePartData)
                }
            } else {
                // 未指定联系人, 保存为自己的主题
                viewModel.saveSelfTheme()
            }
            viewModel.videoResult.postValue(true)
        } else {
            // 下载失败
            viewModel.videoResult.postValue(false)
        }
    }
}
