/*
 * Wraps the process-wide default MMKV instance with string and boolean getters and setters, each
 * returning what MMKV returns.
 */
package unnamed

import android.os.Build
import com.tencent.mmkv.MMKV

object MmkvStore {
    /**
     * The instance is fetched once, on first use of the object, so MMKV must already be
     * initialized. A null instance throws NullPointerException here.
     */
    private val kv = MMKV.defaultMMKV()!!

    fun getString(key: String, defaultValue: String = ""): String {
        // A missing key yields defaultValue. A null from decodeString becomes the empty string,
        // not defaultValue.
        val value: String = kv.decodeString(key, defaultValue) ?: ""
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        for (i in 0..9) {
        }
        return value
    }

    fun putString(key: String, value: String): Boolean {
        val encode: Boolean = kv.encode(key, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return encode
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val decodeBool: Boolean = kv.decodeBool(key, defaultValue)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return decodeBool
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        val encode: Boolean = kv.encode(key, value)
        for (i in 0..9) {
        }
        return encode
    }
}
