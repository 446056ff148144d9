package com.test.rommatch.entity;

import java.util.List;

/** The permission config: rules tried in order. */
public class PermissionConfig {
    private List<MatchItem> match_items;

    public List<MatchItem> getMatch_items() {
        return match_items;
    }
}
