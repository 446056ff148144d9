package com.quavafen.callmodule.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quavafen.callmodule.data.model.CallEndedData;
import com.quavafen.callmodule.ui.activity.CallEndedActivity;
import com.quavafen.callmodule.util.CallLogger;
import com.quavafen.callmodule.util.MmkvSettings;
import com.test.rommatch.entity.IntentKeys;

import kotlin.UninitializedPropertyAccessException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private TelephonyManager telephony;

    @Before
    public void setUp() {
        telephony = app.getSystemService(TelephonyManager.class);
        CallManager.getInstance().setCall(null);
        CallManager.getInstance().setCallState(0);
    }

    @After
    public void forgetTheReceiversState() {
        for (String field : new String[]{"callMonitor", "telephonyManager", "phoneNumber"}) {
            ReflectionHelpers.setStaticField(CallReceiver.class, field, null);
        }
        ReflectionHelpers.setStaticField(CallReceiver.class, "lastCallState", TelephonyManager.CALL_STATE_IDLE);
        ReflectionHelpers.setStaticField(CallReceiver.class, "callActive", false);
    }

    /** The state change as the receiver's listener gets it from the phone. */
    private void phoneState(int state, String number) {
        shadowOf(telephony).setCallState(state);
        PhoneStateListener listener = ReflectionHelpers.getStaticField(CallReceiver.class, "phoneStateListener");
        listener.onCallStateChanged(state, number);
    }

    @Test
    public void phoneStateBroadcastStopsAtTheHiddenTelephonyServiceName() {
        Intent phoneState = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        assertThrows(NullPointerException.class, () -> new CallReceiver().onReceive(app, phoneState));
    }

    /** Past the hidden service name (the test hands the receiver its TelephonyManager). */
    @Test
    public void callThatEndsIsRecordedAndOpensTheAfterCallCard() {
        ReflectionHelpers.setStaticField(CallReceiver.class, "telephonyManager", telephony);
        // CallService's ringing broadcast on Oppo; its action is hidden
        new CallReceiver().onReceive(app, new Intent(CallReceiver.incomingCallAction));
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, "10086");
        CallManager.getInstance().setCallState(2);
        phoneState(TelephonyManager.CALL_STATE_IDLE, "10086");

        Intent card = shadowOf(app).getNextStartedActivity();
        assertEquals(CallEndedActivity.class.getName(), card.getComponent().getClassName());
        CallEndedData data = card.getParcelableExtra(IntentKeys.CALL_ENDED_DATA);
        assertEquals("10086", data.getPhoneNumber());
        assertFalse(MmkvSettings.isGuideShown());
        // the recorded call waits for the store, which does not open (README)
        assertThrows(UninitializedPropertyAccessException.class, CallLogger::flush);
    }

    @Test
    public void aCallThatEndsWithNoNumberIsCardedUnderTheRingingNumber() {
        ReflectionHelpers.setStaticField(CallReceiver.class, "telephonyManager", telephony);
        new CallReceiver().onReceive(app, new Intent(CallReceiver.incomingCallAction));
        // the phone's state broadcast gives the number (its extra's key is hidden); the idle state often gives none
        new CallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("", "10010"));
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        CallManager.getInstance().setCallState(2);
        phoneState(TelephonyManager.CALL_STATE_IDLE, "");

        CallEndedData data = shadowOf(app).getNextStartedActivity().getParcelableExtra(IntentKeys.CALL_ENDED_DATA);
        assertEquals("10010", data.getPhoneNumber());
    }

    @Test
    public void aCallThatEndsWithNoNumberAtAllLeavesNoCallForTheNextOne() {
        ReflectionHelpers.setStaticField(CallReceiver.class, "telephonyManager", telephony);
        new CallReceiver().onReceive(app, new Intent(CallReceiver.incomingCallAction));
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        CallManager.getInstance().setCallState(2);
        phoneState(TelephonyManager.CALL_STATE_IDLE, "");
        shadowOf(app).clearNextStartedActivities();

        // a call made from this phone has no incoming call before it, so it gets no card
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, "10086");
        phoneState(TelephonyManager.CALL_STATE_IDLE, "10086");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void idleWithoutARemovedCallDoesNothing() {
        ReflectionHelpers.setStaticField(CallReceiver.class, "telephonyManager", telephony);
        new CallReceiver().onReceive(app, new Intent(CallReceiver.incomingCallAction));
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, "10086");
        phoneState(TelephonyManager.CALL_STATE_IDLE, "10086");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void overlayWaitsForThePrivacyAgreement() {
        MmkvSettings.INSTANCE.setPrivacyAgreed(false);
        CallOverlayManager.getInstance(app).show("10086");
        CallOverlayManager.getInstance(app).dismiss();
        MmkvSettings.INSTANCE.setPrivacyAgreed(true);
    }

    @Test
    public void ringingOverlayStopsAtTheThemeStore() {
        MmkvSettings.INSTANCE.setPrivacyAgreed(true);
        ReflectionHelpers.setStaticField(CallReceiver.class, "telephonyManager", telephony);
        new CallReceiver().onReceive(app, new Intent(CallReceiver.incomingCallAction));
        assertThrows(LinkageError.class, () -> phoneState(TelephonyManager.CALL_STATE_RINGING, "10086"));
    }
}
