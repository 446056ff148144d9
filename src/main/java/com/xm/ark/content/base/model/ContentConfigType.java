package com.xm.ark.content.base.model;

import com.quavafen.callshow.StringLookup;

/** The kind of page that a content config names: an info feed or the hot-search list (the names are hidden). */
public enum ContentConfigType {
    INFO(StringLookup.decode("")),
    HOT_SEARCH(StringLookup.decode(""));

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
