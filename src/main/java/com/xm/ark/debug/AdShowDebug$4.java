/*
 * A copy-type row for the AdShowDebug page. showTitle decodes its one fixed title string through
 * StringDecoder on every call.
 */
package com.xm.ark.debug;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy;

class AdShowDebug$4 implements DebugModelItemCopy.ISettingCopy {
    AdShowDebug this$0;

    AdShowDebug$4(AdShowDebug adShowDebug) {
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
