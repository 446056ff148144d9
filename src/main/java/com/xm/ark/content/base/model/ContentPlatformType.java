/*
 * Holds string constants that StringLookup.decode resolves when this annotation type is first
 * initialized.
 */
package com.xm.ark.content.base.model;

import com.quavafen.callshow.StringLookup;

/**
 * 频道平台类型，是直接出资讯还是出场景
 */
public @interface ContentPlatformType {
    String CONTENT = StringLookup.decode("");
    String SCENE = StringLookup.decode("");
}
