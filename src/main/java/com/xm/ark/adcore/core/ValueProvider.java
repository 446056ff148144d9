/*
 * Generic supplier: get returns a value of type T.
 */
package com.xm.ark.adcore.core;

/**
 * 值提供者
 *
 */
public interface ValueProvider<T> {

    T get();

}
