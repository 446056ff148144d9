package com.quavafen.callmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telecom.Call;

import com.airbnb.lottie.LottieTask;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.CallManager;
import com.quavafen.callmodule.call.TestCalls;
import com.quavafen.callmodule.databinding.FragmentDialBinding;
import com.quavafen.callmodule.ui.activity.CallActivity;
import com.quavafen.callmodule.ui.fragment.DialFragment;
import com.quavafen.callmodule.ui.fragment.InCallFragment;
import com.xm.ark.base.common.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> telecom = new ArrayList<>();
    private ActivityController<CallActivity> controller;

    @Before
    public void outgoingCall() {
        CallManager.getInstance().setCall(TestCalls.call(Call.STATE_DIALING, "10010", telecom));
        // as CallService opens it; the extra's key is hidden
        Intent intent = new Intent(app, CallActivity.class).putExtra("", true);
        controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
    }

    @After
    public void tearDown() {
        CallManager.getInstance().setCall(null);
        if (!controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    private FragmentDialBinding dialScreen() {
        DialFragment fragment = (DialFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_call_container);
        return fragment.binding;
    }

    @Test
    public void dialScreenShowsTheNumberCountsTheTimeAndHangsUp() {
        assertEquals("10010", dialScreen().tvName.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("02", dialScreen().tvDialNumber.getText().toString());
        dialScreen().ivHangUp.performClick();
        assertEquals(List.of("disconnectCall"), telecom);
    }

    @Test
    public void removedCallClosesTheScreen() {
        MessageEvent removed = new MessageEvent();
        removed.setWhat(3);
        EventBus.getDefault().post(removed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void ringingScreenStopsAtTheThemeStore() {
        Executor animations = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = task -> { };
        try {
            assertThrows(LinkageError.class, () -> controller.get().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_call_container, new InCallFragment()).commitNow());
        } finally {
            LottieTask.EXECUTOR = animations;
        }
    }

    @Test
    public void leavingTheScreenStopsAtTheHiddenNotificationService() {
        assertThrows(NullPointerException.class, () -> controller.pause().stop());
        // the call window could not be added (its service is hidden), so closing the screen has none to remove
        controller.get().finish();
        assertTrue(controller.get().isFinishing());
    }
}
