/*
 * Backs an editable debug setting for the app version code. It shows the current code from the
 * scene-ad module service. An edit is accepted only if it parses as an int; it is then stored in
 * the debug preference store under a decoded key and confirmed with a toast.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

class AppVersionEdit implements DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
    @Override
    public String showTitle() {

        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        // Appending an empty string turns the numeric version code into the text the field shows.
        return ModuleService.getService(IModuleSceneAdService.class).getAppVersionCode() + "";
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

        try {
            // The parse only checks the input and its result is dropped. Text such as "12a", empty
            // text or null throws here and ends in false without storing anything.
            Integer.parseInt(currentEditText);

            if(!TextUtils.isEmpty(currentEditText)) {
                DebugPrefsStore.getInstance().putString(StringDecoder.decode(""), currentEditText);
                ToastUtils.showShort(StringDecoder.decode(""));
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return false;
    }
}
