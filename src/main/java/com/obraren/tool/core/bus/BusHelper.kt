package com.obraren.tool.core.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keyed event bus: an observer gets the values posted under its key after it started observing,
 * for as long as its lifecycle owner is active.
 */
object BusHelper {

    private class Event(val version: Int, val value: Any?)

    private class Channel {
        val live = MutableLiveData<Event>()
        val versions = AtomicInteger()
    }

    private val channels = HashMap<String, Channel>()

    private fun channel(key: String): Channel = synchronized(channels) { channels.getOrPut(key) { Channel() } }

    @JvmStatic
    fun <T> observe(key: String, owner: LifecycleOwner, observer: Observer<T>) {
        val channel = channel(key)
        val since = channel.versions.get()
        channel.live.observe(owner) { event ->
            if (event.version > since) {
                @Suppress("UNCHECKED_CAST")
                observer.onChanged(event.value as T)
            }
        }
    }

    @JvmStatic
    fun <T> subscribe(key: String, owner: LifecycleOwner, observer: Observer<T>) = observe(key, owner, observer)

    @JvmStatic
    fun observeString(key: String, owner: LifecycleOwner, observer: Observer<String>) = observe(key, owner, observer)

    @JvmStatic
    fun <T> register(key: String, owner: LifecycleOwner, observer: Observer<T>) = observe(key, owner, observer)

    @JvmStatic
    fun post(key: String, value: Any?) {
        val channel = channel(key)
        val event = Event(channel.versions.incrementAndGet(), value)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel.live.value = event
        } else {
            Handler(Looper.getMainLooper()).post { channel.live.value = event }
        }
    }

    @JvmStatic
    fun postEvent(key: String, value: Any?) = post(key, value)
}
