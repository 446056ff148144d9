/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache, not served): the error its cache and source throw.
 */
package com.danikula.videocache;

public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
