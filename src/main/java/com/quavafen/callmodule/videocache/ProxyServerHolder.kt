/*
 * Lazily takes VideoCacheHelper's proxy server on the first call and returns that same instance
 * afterwards, whatever context is passed.
 */
package com.quavafen.callmodule.videocache

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.quavafen.callmodule.util.VideoCacheHelper

object ProxyServerHolder {
    private lateinit var sharedProxyServer: HttpProxyCacheServer

    fun getProxyServer(context: Context): HttpProxyCacheServer {
        if (!::sharedProxyServer.isInitialized) {
            sharedProxyServer = VideoCacheHelper.proxyServer
        }
        return sharedProxyServer
    }
}
