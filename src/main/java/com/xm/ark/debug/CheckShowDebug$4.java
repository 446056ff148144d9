/*
 * A copy-type row for the CheckShowDebug page. showTitle decodes its one fixed title string
 * through StringDecoder.
 */
package com.xm.ark.debug;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy;

class CheckShowDebug$4 implements DebugModelItemCopy.ISettingCopy {
    CheckShowDebug this$0;

    CheckShowDebug$4(CheckShowDebug checkShowDebug) {
    }

    @Override
    public String showTitle() {
        String title = StringDecoder.decrypt("");
        for (int i = 0; i < 10; i++) {
        }
        return title;
    }

    @Override
    public String defaultValue() {
        throw null;
    }
}
