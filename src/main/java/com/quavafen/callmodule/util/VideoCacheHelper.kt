/*
 * Fronts video URLs with a local caching proxy. init builds the proxy, capped at 66 files and 1
 * GiB, and then a PreloadManager. Every other method returns early while that manager is null.
 * Because the manager is created after the proxy, a non-null manager also means proxyServer is
 * initialized.
 */
package com.quavafen.callmodule.util

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.quavafen.callmodule.videocache.PreloadManager

object VideoCacheHelper {
    @JvmStatic
    lateinit var proxyServer: HttpProxyCacheServer
    private var preloadManager: PreloadManager? = null
    private val preloadedUrls = ArrayList<String>()

    @JvmStatic
    fun init(context: Context) {
        // Any failure leaves preloadManager null, so later calls return an empty value or do
        // nothing instead of touching the uninitialized lateinit proxy.
        try {
            proxyServer = HttpProxyCacheServer.Builder(context)
                .cacheDirectory(context.cacheDir)
                .maxCacheFilesCount(66)
                .maxCacheSize(1073741824L)
                .build()
            preloadManager = PreloadManager(context)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun getProxyUrl(url: String): String {
        if (preloadManager == null) return ""
        preloadManager!!.getCachedUrl(url)
        // Falls back to the original url when the proxy gives a blank one
        var result = url
        val proxy = proxyServer.getProxyUrl(url)
        if (proxy.isNotBlank()) result = proxy
        return result
    }

    @JvmStatic
    fun getCachedPath(url: String): String? {
        if (preloadManager == null) return null
        var localPath: String? = null

        // Only a URL whose cache file already exists gets a proxy URL. An empty or uncached URL
        // yields null.
        if (url.length > 0 && proxyServer.getCacheFile(url).exists()) {
            localPath = proxyServer.getProxyUrl(url)
        }
        return localPath
    }

    @JvmStatic
    fun preload(url: String) {
        if (preloadManager == null) return
        // Each URL is preloaded at most once per process, because nothing removes entries from
        // this list.
        if (preloadedUrls.contains(url)) return
        preloadedUrls.add(url)
        preloadManager!!.preload(url, 12)
    }
}
