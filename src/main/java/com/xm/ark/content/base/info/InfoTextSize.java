package com.xm.ark.content.base.info;

/** The text size of an info feed. */
public enum InfoTextSize {
    NORMAL
}
