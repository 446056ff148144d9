/*
 * Downloads the first percent of a video through the local cache proxy so the proxy stores those
 * bytes for later playback. start submits the task once while running is set; run exits early if
 * cancelled or if the cache already holds enough. downloadPrefix streams and discards data up to
 * the target size, reporting through the listener. Both flags are reset at the end of each run.
 */
package com.quavafen.callmodule.videocache

import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.ProxyCacheException
import com.quavafen.callshow.StringDecoder
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService

class PreloadTask : Runnable {
    var url: String = ""
    lateinit var proxyServer: HttpProxyCacheServer
    var percent = 0

    // 执行下载任务的线程是否还在运行
    private var running = false

    // 下载任务是否取消的标志
    private var cancelled = false

    lateinit var listener: PreloadListener

    /**
     * 取消下载任务
     */
    fun cancel() {
        // The flag is set only while a run is in progress; onCancel fires even when nothing was
        // running.
        if (running) {
            cancelled = true // 还在继续运行就需要取消此任务
        }
        // 监听器设置后才回调
        if (this::listener.isInitialized) {
            listener.onCancel()
        }
    }

    /**
     * 异步启动下载任务的总入口
     * @param executor 代表上层给的线程池
     */
    fun start(executor: ExecutorService) {
        if (running) {
            return
        }
        running = true
        try {
            executor.submit(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun run() {
        // 监听器设置后才回调
        if (this::listener.isInitialized) {
            listener.onStart()
        }

        // 检查下载任务是否被取消
        if (cancelled) {
            running = false
            cancelled = false
            return
        }

        try {
            val proxyCache = proxyServer.getClients(url).proxyCache
            // 缓存尚未完成时才需要预加载
            if (!proxyCache.cache.isCompleted()) {
                // For percent 30 and a length of 2,000,000, the prefix is fetched only if fewer
                // than 600,000 bytes are available; the length is made absolute before comparing.
                val totalBytes = proxyCache.source.length()
                val cachedFileAvailableBytes = proxyCache.cache.available()
                // 当发现已经有部分缓存好了，就不去下载
                if (cachedFileAvailableBytes < percent.toDouble() / 100.0 * Math.abs(totalBytes)) {
                    // 有可能在这里进行部分预缓存
                    downloadPrefix(Math.abs(totalBytes))
                }
            }
        } catch (e: ProxyCacheException) {
            e.printStackTrace()
        }

        running = false
        cancelled = false
    }

    private fun downloadPrefix(totalBytes: Long) {
        var conn: HttpURLConnection? = null
        val cacheBytes = (percent.toDouble() / 100.0 * totalBytes).toInt()

        try {
            val urlConn = proxyServer.getProxyUrl(url)
            // These connections are the proxied version, to ensure combination of both local cache and remote cache
            val uc = URL(urlConn).openConnection()
                ?: throw NullPointerException(StringDecoder.decode(""))
            conn = uc as HttpURLConnection
            conn.setConnectTimeout(5 * 1000)
            conn.setReadTimeout(5 * 1000)
            conn.setRequestProperty(
                StringDecoder.decode(""),
                java.lang.String.format(StringDecoder.decode(""), 0, cacheBytes)
            )
            val inputStream = BufferedInputStream(conn.getInputStream())
            val data = ByteArray(1024 * 8)
            // Starting at -1 keeps the count one below the bytes read, so for cacheBytes 300,000
            // reading stops after at least 300,001 bytes, up to one 8 KB buffer more; -1 after the
            // loop means the stream ended with no data.
            var rcvTotal = -1
            var rcvSize = 0
            while (inputStream.read(data).also { rcvSize = it } != -1) {
                rcvTotal += rcvSize
                // Cancellation also ends the read and is reported as onSuccess; a stream that ends
                // early with some data reports neither success nor failure.
                if (cancelled || rcvTotal >= cacheBytes) {
                    listener.onSuccess()
                    break
                }
            }
            if (rcvTotal == -1) {
                // 如果发生异常，有可能不是断网的问题，而是入参url就是非法的
                val cacheFile = proxyServer.getCacheFile(url)
                if (cacheFile.exists()) {
                    cacheFile.delete()
                }
                listener.onFail(-1, url)
            }
        } catch (e: Exception) {
            // Any exception, including a 5-second connect or read timeout, fails with code -2;
            // onFinish then runs in finally.
            listener.onFail(-2, url)
        } finally {
            conn?.disconnect()
            listener.onFinish()
        }
    }

    interface PreloadListener {
        fun onStart()
        fun onSuccess()
        fun onFail(errorCode: Int, failedUrl: String)
        fun onFinish()
        fun onCancel()
    }
}
