/*
 * Supplies a ViewModelStore lazily. Each invoke calls ownerProducer and returns that owner's
 * viewModelStore, so the owner is looked up when the store is asked for, not when this object is
 * built.
 */
package com.quavafen.callmodule.ui.fragment

import android.os.Build
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 将Fragment那个一个存储ViewModel的容器传递给by到对象里面进行使用
 * @param ownerProducer 提供ViewModelStoreOwner
 */
class ThemeShowViewModelStoreProducer(private val ownerProducer : () -> ViewModelStoreOwner): () -> ViewModelStore {
    override fun invoke() : ViewModelStore {
        val viewModelStore = ownerProducer().viewModelStore
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return viewModelStore
    }
}
