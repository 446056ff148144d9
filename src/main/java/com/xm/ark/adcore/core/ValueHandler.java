package com.xm.ark.adcore.core;

/**
 * Receives a value that the SDK hands to the app.
 */
public interface ValueHandler<T> {
}
