/*
 * Carries the category, user type and paging fields of a theme list request.
 */
package com.quavafen.callmodule.repository

import androidx.annotation.Keep

@Keep
data class ThemeRequestData(
    val categoryId: Int,
    val newUser: Boolean,
    val pageNum: Int,
    val pageSize: Int,
    val type: Int,
    val pageType: Int
)
