/*
 * Supplies the identity of the content base module: a name resolved through StringLookup and the
 * fixed integer code 222, both exposed through the overridden module methods.
 */
package com.xm.ark.content.base;

import android.os.Build;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.module.BaseContentModule;
import com.xm.ark.content.base.module.IContentBaseModule;

/**
 * 创建描述：内容基础模块
 */
public final class ContentBaseModule extends BaseContentModule implements IContentBaseModule {

    @Override
    public String codeName() {
        String name = StringLookup.get("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return name;
    }

    /**
     * The code is a literal constant, so every instance reports 222 whatever the device or state.
     */
    @Override
    public int getCode() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 222;
    }
}
