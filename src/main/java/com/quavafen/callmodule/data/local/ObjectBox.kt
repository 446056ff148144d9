/*
 * Holds the single BoxStore for the app: init builds it once from the application context and,
 * when the provider reports debug, starts the ObjectBox browser on it. DAOs read store, so init
 * must run first.
 */
package com.quavafen.callmodule.data.local

import android.content.Context
import com.quavafen.callmodule.data.model.MyObjectBox
import com.quavafen.callshow.StringDecoder
import io.objectbox.BoxStore
import io.objectbox.android.AndroidObjectBrowser
import kotlin.jvm.JvmStatic
import unnamed.AppConfigHolder

object ObjectBox {

    lateinit var store: BoxStore

    @JvmStatic
    fun init(context: Context) {
        // Repeat calls return here, so the store and browser are set up at most once.
        if (::store.isInitialized) {
            return
        }
        store = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
        val provider = AppConfigHolder.get().provider()
        if (provider?.isDebug == true) {
            val started = AndroidObjectBrowser(store).start(context)
            val tag = StringDecoder.decode("")
            val log = StringDecoder.decode("") + started
        }
    }
}
