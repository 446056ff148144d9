package com.xm.ark.support.views.others;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;

import org.json.JSONObject;

/**
 * The dialog that shows coins just added: the reward dialog, given the page's JSON as its configuration.
 */
public final class AddCoinDialog {
    private AddCoinDialog() {
    }

    public static void open(Context context, JSONObject jsonObject) {
        Intent intent = new Intent(context, GeneralWinningDialog.class);
        intent.putExtra(GeneralWinningDialog.CONFIG_STRING, jsonObject.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
    }
}
