package callshow.common.util

import com.obraren.tool.utils.SpUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A flag kept in the app's settings under its key, read and written as a property. */
class BooleanPreference(private val key: String, private val default: Boolean) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = SpUtils.getBoolean(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = SpUtils.putBoolean(key, value)
}
