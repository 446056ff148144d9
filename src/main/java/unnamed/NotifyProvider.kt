/*
 * Declares an ARouter provider for notifications with enabled and ready checks and an init step.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface NotifyProvider : IProvider {
    fun isEnabled(): Boolean
    fun isReady(): Boolean
    override fun init(context: Context)
}
