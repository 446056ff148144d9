/*
 * Keeps the process-wide Application reference and runs one-time app setup. initApplication stores
 * the Application, opens the ObjectBox store, gives RingtoneFileCache the app's external files
 * directory and registers default SmartRefreshLayout header and footer creators.
 * currentApplication returns the stored reference or null, and requireApplication throws when it
 * is missing. initApplication must therefore run before any caller relies on requireApplication.
 */
package unnamed

import android.app.Application

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quavafen.callmodule.data.local.ObjectBox
import com.quavafen.callshow.StringDecoder

import kotlin.jvm.JvmStatic

object ApplicationHolder {

    /**
     * Only initApplication can write this, because the setter is private; it stays null until
     * then.
     */
    var application: Application? = null
        private set

    @JvmStatic
    fun currentApplication(): Application? {
        val current = ApplicationHolder.application
        for (i in 0 until 10) {
        }
        return current
    }

    @JvmStatic
    fun requireApplication(): Application {
        // Throws UninitializedPropertyAccessException when initApplication has not yet stored an
        // Application.
        val application = currentApplication() ?: throw UninitializedPropertyAccessException(StringDecoder.decode(""))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return application
    }

    fun initApplication(application: Application) {
        // The holder is filled before the storage and UI setup below.
        ApplicationHolder.application = application
        ObjectBox.init(application)
        // getExternalFilesDir(null) returns null when shared storage is unavailable, so the cache
        // directory can end up null.
        RingtoneFileCache.externalFilesDir = application.getExternalFilesDir(null)
        // smartrefresh
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(AppRefreshHeaderCreator)
        // These creators are static defaults for SmartRefreshLayout, so they apply app-wide rather
        // than to one layout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(AppRefreshFooterCreator)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
