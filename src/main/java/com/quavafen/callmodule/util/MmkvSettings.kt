/*
 * Keeps the app's flags in one named MMKV instance. Each getter and setter pair reads and writes a
 * Boolean under its own key through getBool and putBool. saveString and saveLong store other types
 * directly. Defaults differ by flag when a key is unset: the privacy, guide and notify-prompt
 * flags read true, and the mute, loop, autoplay and home-tip flags read false.
 */
package com.quavafen.callmodule.util

import com.quavafen.callshow.StringDecoder
import com.tencent.mmkv.MMKV

object MmkvSettings {
    /**
     * The !! throws on first use of this object if mmkvWithID returns null, so MMKV must be
     * initialized before anything here is touched.
     */
    private val store: MMKV = MMKV.mmkvWithID(StringDecoder.decode(""))!!

    // MMKV Keys
    private val keyPrivacyAgreed = StringDecoder.decode("")
    private val keyGuideShown = StringDecoder.decode("")
    private val keyNotifyPrompted = StringDecoder.decode("")
    private val keyNotifyEnabled = StringDecoder.decode("")
    private val keyVideoMuted = StringDecoder.decode("")
    private val keyLoopMode = StringDecoder.decode("")
    private val keyAutoPlay = StringDecoder.decode("")
    private val keyHomeTip = StringDecoder.decode("")
    private val keyLastShown = StringDecoder.decode("")
    private val keyCachedUrl = StringDecoder.decode("")

    @JvmStatic
    fun saveString(key: String, value: String): Boolean {
        return store.encode(key, value)
    }

    @JvmStatic
    fun saveLong(key: String, value: Long): Boolean {
        return store.encode(key, value)
    }

    /**
     * An unset key counts as agreed, so this reads true until setPrivacyAgreed(false) is stored.
     */
    @JvmStatic fun isPrivacyAgreed(): Boolean = getBool(keyPrivacyAgreed, true)
    fun setPrivacyAgreed(value: Boolean) { putBool(keyPrivacyAgreed, value) }

    @JvmStatic fun isGuideShown(): Boolean = getBool(keyGuideShown, true)
    @JvmStatic fun setGuideFlag(value: Boolean) { putBool(keyGuideShown, value) }
    @JvmStatic fun setNotifyPrompted(value: Boolean) { putBool(keyNotifyPrompted, value) }

    @JvmStatic fun isNotifyPrompted(): Boolean = getBool(keyNotifyPrompted, true)
    @JvmStatic fun setNotifyEnabled(value: Boolean) { putBool(keyNotifyEnabled, value) }

    fun isMuted(): Boolean = getBool(keyVideoMuted, false)
    fun setMuted(value: Boolean) { putBool(keyVideoMuted, value) }

    fun isLoopMode(): Boolean = getBool(keyLoopMode, false)
    fun setLoopMode(value: Boolean) { putBool(keyLoopMode, value) }

    fun isAutoPlay(): Boolean = getBool(keyAutoPlay, false)
    fun setAutoPlay(value: Boolean) { putBool(keyAutoPlay, value) }

    fun isHomeTipShown(): Boolean = getBool(keyHomeTip, false)
    fun setHomeTipShown(value: Boolean) { putBool(keyHomeTip, value) }

    /**
     * The value is stored as a Long, so reading it back needs decodeLong on the same key, not
     * getBool.
     */
    fun setCachedUrlTime(value: Long) { saveLong(keyCachedUrl, value) }

    /**
     * Behaves like getBool(key, false): a missing key reads false.
     */
    @JvmStatic
    fun getBoolByKey(key: String): Boolean {
        return store.decodeBool(key, false)
    }

    @JvmStatic
    fun getBool(key: String, default: Boolean): Boolean {
        return store.decodeBool(key, default)
    }

    /**
     * Returns MMKV's encode result, which the setters in this object discard.
     */
    @JvmStatic
    fun putBool(key: String, value: Boolean): Boolean {
        return store.encode(key, value)
    }
}
