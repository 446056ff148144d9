/*
 * Editable debug setting for the user id held by the inner-buy service from AdSdkManager. It shows
 * the stored id, or the device Android ID when none is set. On edit, it writes non-empty input
 * back to that service.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class InformationEdit$5 implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
    @Override
    public String showTitle() {

        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        String userId = AdSdkManager.getInnerBuyService().getUserId();

        // An empty or null user id falls back to the Android ID read through the SDK's application
        // context.
        if(TextUtils.isEmpty(userId)){
            userId = Machine.getDeviceAndroidId(AdSdkManager.getApplication());
        }

        return userId;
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
    public boolean onChangeValue(Context context, String currentEditText) {

            // Empty input is rejected with a toast and returns false, leaving the stored id
            // unchanged. A success returns true without a toast.
            if(!TextUtils.isEmpty(currentEditText)) {
                AdSdkManager.getInnerBuyService().setUserId(currentEditText);

                return true;
            }else{
                ToastUtils.showShort(StringDecoder.decode(""));
            }

        return false;
    }
}
