package com.xm.ark.adcore.core;

/**
 * 标记接口
 */
public interface CoreMarker {
}
