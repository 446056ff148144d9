/*
 * Editable debug setting for the product id. The current id from AdSdkManager is shown after
 * encodeText. An edit only encodes the input and toasts the result.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class ProductIdEdit implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
    @Override
    public String showTitle() {

        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        return AdSdkManager.encodeText(AdSdkManager.getPrdid());
    }

    @Override
    public String rightButtonShow() {
        return StringDecoder.decode("");
    }

    @Override
    public String editDialogTitleShow() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean onChangeValue(Context context, String str) {
        try {
            // The edit is not persisted. The encoded text only appears in a toast, and the method
            // still reports success.
            str = AdSdkManager.encodeText(str);
            ToastUtils.showShort(StringDecoder.decode("") + str);
            // decoded results are not used
            StringDecoder.decode("");
            StringDecoder.decode("");
            return true;
        } catch (NumberFormatException e) {
            ToastUtils.showShort(StringDecoder.decode(""));
            return false;
        }
    }
}
