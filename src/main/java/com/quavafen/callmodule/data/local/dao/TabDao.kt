/*
 * Reads and seeds the stored TopTab list through a box taken from ObjectBox.store on first use, so
 * ObjectBox.init must have run by then.
 */
package com.quavafen.callmodule.data.local.dao

import androidx.annotation.WorkerThread
import com.quavafen.callmodule.data.local.ObjectBox
import com.quavafen.callmodule.data.model.TopTab
import io.objectbox.Box

object TabDao {

    private val tabBox: Box<TopTab> = ObjectBox.store.boxFor(TopTab::class.java)

    @WorkerThread
    fun getTabList(): List<TopTab> {
        return tabBox.all
    }

    @WorkerThread
    fun putAll(listTab: List<TopTab>) {
        // Seeds only an empty box; if any tab exists, the input list is not written.
        if (getTabList().isNotEmpty()) {
            return
        }
        listTab.forEach {
            tabBox.put(it)
        }
    }
}
