package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's item with a view type (the library is not served).
 */
public interface MultiItemEntity {
    int getItemType();
}
