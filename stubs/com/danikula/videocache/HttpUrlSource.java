/*
 * Stand-in for AndroidVideoCache (not served): the origin of one url; asks the server for its length.
 */
package com.danikula.videocache;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlSource {
    final String url;
    private long length = Long.MIN_VALUE;

    HttpUrlSource(String url) {
        this.url = url;
    }

    public synchronized long length() throws ProxyCacheException {
        if (length == Long.MIN_VALUE) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    length = connection.getContentLengthLong();
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | RuntimeException e) {
                throw new ProxyCacheException("Error fetching length of " + url, e);
            }
        }
        return length;
    }
}
