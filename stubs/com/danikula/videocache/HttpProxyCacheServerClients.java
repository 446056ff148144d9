/*
 * Stand-in for AndroidVideoCache (not served): what the proxy keeps for one url.
 */
package com.danikula.videocache;

public class HttpProxyCacheServerClients {
    private final HttpProxyCache proxyCache;

    HttpProxyCacheServerClients(HttpProxyCache proxyCache) {
        this.proxyCache = proxyCache;
    }

    public HttpProxyCache getProxyCache() {
        return proxyCache;
    }
}
