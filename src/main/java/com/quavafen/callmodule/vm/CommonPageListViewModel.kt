package com.quavafen.callmodule.vm

/** What the list pages share: the page category of the list that last opened the theme pager. */
object CommonPageListViewModel {
    private var pageCategoryId = 1

    fun setPageCategoryId(id: Int) {
        pageCategoryId = id
    }
}
