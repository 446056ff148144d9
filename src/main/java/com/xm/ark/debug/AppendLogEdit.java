/*
 * Debug edit action that appends the entered text to the debug log file, shows a toast, and always
 * reports success.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class AppendLogEdit extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit {
    AppendLogEdit(String title, String value, String button, String dialogTitle) {
        super(title, value, button, dialogTitle);
    }

    @Override
    public boolean onChangeValue(Context context, String value) {
        // When the input equals one particular decoded string, the device Android ID is logged in
        // its place.
        if (StringDecoder.decode("").equals(value)) {
            value = Machine.getDeviceAndroidId(context);
        }

        DebugLogFile.appendLog(value);
        ToastUtils.showShort(StringDecoder.decode(""));
        return true;
    }
}
