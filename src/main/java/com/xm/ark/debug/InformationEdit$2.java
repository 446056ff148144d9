package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$2 extends DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit {
    InformationEdit$2(String str, String str2, String str3, String str4) {
        super(str, str2, str3, str4);
    }

    @Override
    public boolean onChangeValue(Context context, String value) {
        if (StringDecoder.decode("").equals(value)) {
            value = Machine.getDeviceAndroidId(context);
        } else if (TextUtils.isEmpty(value)) {
            value = StringDecoder.decode("") + System.currentTimeMillis();
        }

        DebugLogFile.appendLog(value);
        ToastUtils.showShort(StringDecoder.decode(""));
        return true;
    }
}
