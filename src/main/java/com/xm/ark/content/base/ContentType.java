package com.xm.ark.content.base;

/** The kind of content that a loader gives. */
public enum ContentType {
    UNKNOWN
}
