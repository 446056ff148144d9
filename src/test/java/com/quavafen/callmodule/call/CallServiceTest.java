package com.quavafen.callmodule.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telecom.Call;

import com.quavafen.callmodule.ui.activity.CallActivity;
import com.xm.ark.base.common.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {

    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getWhat());
    }

    @After
    public void tearDown() {
        CallManager.getInstance().register(null);
        CallManager.getInstance().setCall(null);
    }

    /** A call as Telecom hands it to the bound in-call service. */
    static CallService serviceWithCall(int state, String number) {
        CallService service = Robolectric.setupService(CallService.class);
        service.onBind(new Intent());
        Call call = TestCalls.call(state, number, new java.util.ArrayList<>());
        // Telecom hands the bound service its call
        service.onCallAdded(call);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void ringingCallIsKeptAndOpensTheInCallScreenAndItsRemovalEndsIt() {
        Application app = RuntimeEnvironment.getApplication();
        CallService service = serviceWithCall(Call.STATE_RINGING, "10086");

        Call call = CallManager.getInstance().getActiveCall();
        assertNotNull(call);
        assertEquals("10086", CallManager.getInstance().getPhoneNumber());
        assertEquals(Call.STATE_RINGING, CallManager.getInstance().getCallState());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());

        EventBus.getDefault().register(this);
        try {
            service.onCallRemoved(call);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNull(CallManager.getInstance().getActiveCall());
        assertEquals(2, CallManager.getInstance().getCallState());
        assertEquals(List.of(3), events);
    }

    @Test
    public void notificationSpeakerActionTogglesTheAudioRoute() {
        CallService service = serviceWithCall(Call.STATE_ACTIVE, "10086");
        assertEquals(false, CallManager.getInstance().isSpeakerOn());
        // the notification's speaker button sends this broadcast
        Intent voice = new Intent(RuntimeEnvironment.getApplication(), InCallActionReceiver.class).putExtra("", "");
        new InCallActionReceiver().onReceive(RuntimeEnvironment.getApplication(), voice);
        assertEquals(true, CallManager.getInstance().isSpeakerOn());
        new InCallActionReceiver().onReceive(RuntimeEnvironment.getApplication(), voice);
        assertEquals(false, CallManager.getInstance().isSpeakerOn());
    }
}
