package com.xm.ark.base.log;

/**
 * The SDK's log tags.
 */
public enum LogConfigE {
    USER_TAG, AD_LOAD, AD_SOURCE
}
