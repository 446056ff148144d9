/*
 * Groups the content platform names as string constants. Fields of an annotation type are
 * implicitly public static final, and each one is resolved through StringLookup.decode when the
 * type is initialized.
 */
package com.xm.ark.content.base.model;

import com.quavafen.callshow.StringLookup;

/**
 * 内容平台
 */
public @interface ContentPlatform {
    String BAIDU = StringLookup.decode("");
    String CSJ = StringLookup.decode("");
    String KUAISHOU = StringLookup.decode("");
    String XIAOMAN = StringLookup.decode("");
    String JUXIANGWAN = StringLookup.decode("");
}
