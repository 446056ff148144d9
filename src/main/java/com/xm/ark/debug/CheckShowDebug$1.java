/*
 * A copy-type row for the CheckShowDebug page. Its title is one fixed string, decoded through
 * StringDecoder each time showTitle is called.
 */
package com.xm.ark.debug;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy;

class CheckShowDebug$1 implements DebugModelItemCopy.ISettingCopy {
    CheckShowDebug this$0;

    CheckShowDebug$1(CheckShowDebug checkShowDebug) {
    }

    @Override
    public String showTitle() {
        String title = StringDecoder.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    @Override
    public String defaultValue() {
        throw null;
    }
}
