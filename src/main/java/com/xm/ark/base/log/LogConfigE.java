package com.xm.ark.base.log;

/**
 * The SDK's log tags.
 */
public enum LogConfigE {
}
