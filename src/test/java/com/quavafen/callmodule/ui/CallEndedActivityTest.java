package com.quavafen.callmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.CallEndedData;
import com.quavafen.callmodule.ui.activity.CallEndedActivity;
import com.test.rommatch.entity.IntentKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallEndedActivityTest {

    @Test
    public void cardCallsBackAndTextsTheNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallEndedActivity.class)
                .putExtra(IntentKeys.CALL_ENDED_DATA, new CallEndedData("10086"));
        CallEndedActivity card = Robolectric.buildActivity(CallEndedActivity.class, intent).setup().get();
        // the lock-screen names it looks for are hidden, so every activity matches and it closes (README)
        assertTrue(card.isFinishing());

        card.findViewById(R.id.btn_call).performClick();
        Intent callBack = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, callBack.getAction());
        assertEquals("tel:10086", callBack.getDataString());

        card.findViewById(R.id.btn_sms).performClick();
        assertEquals("10086", shadowOf(card).getNextStartedActivity().getDataString());
    }
}
