package com.quavafen.callmodule.dialog;

import android.app.Application;
import android.content.Intent;

import com.quavafen.callmodule.data.model.CallEndedData;
import com.quavafen.callmodule.ui.activity.CallEndedActivity;
import com.test.rommatch.entity.IntentKeys;

import callshow.common.util.ActivityStarter;

/**
 * Opens the after-call card for a call that the phone-state receiver saw end.
 */
public final class AfterCallDialog {

    public static final AfterCallDialog helper = new AfterCallDialog();

    private AfterCallDialog() {
    }

    public void show(Application application, String number, boolean answered, long ringStart) {
        if (number == null || !CallEndedActivity.Companion.canShow()) {
            return;
        }
        Intent intent = new Intent(application, CallEndedActivity.class)
                .putExtra(IntentKeys.CALL_ENDED_DATA, new CallEndedData(number));
        ActivityStarter.start(application, intent);
    }
}
