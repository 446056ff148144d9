/*
 * A copy-type row on the CheckShowDebug page with one fixed decoded title. Its value comes from
 * StandardManager.
 */
package com.xm.ark.debug;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy;
import com.xm.ark.standard.StandardManager;

class StandardStatusCopy implements DebugModelItemCopy.ISettingCopy {
    CheckShowDebug page;

    StandardStatusCopy(CheckShowDebug checkShowDebug) {
    }

    @Override
    public String showTitle() {
        String title = StringDecoder.decrypt("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return title;
    }

    @Override
    public String defaultValue() {
        // Read fresh on each call and not stored, so the row shows StandardManager's value at the
        // time it is asked.
        String value = StandardManager.getDefaultValue();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }
}
