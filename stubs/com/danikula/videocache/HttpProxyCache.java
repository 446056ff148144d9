/*
 * Stand-in for AndroidVideoCache (not served): one url's origin and its cache file.
 */
package com.danikula.videocache;

public class HttpProxyCache {
    public final HttpUrlSource source;
    public final FileCache cache;

    HttpProxyCache(HttpUrlSource source, FileCache cache) {
        this.source = source;
        this.cache = cache;
    }
}
