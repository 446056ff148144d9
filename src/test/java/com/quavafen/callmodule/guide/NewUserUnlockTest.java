package com.quavafen.callmodule.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.utils.SpUtils;
import com.quavafen.callmodule.guide.unlock.NewUserUnlockViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NewUserUnlockTest {

    @Test
    public void countdownOfFiveSecondsThenAsksForTheRewardVideo() {
        NewUserUnlockViewModel vm = new NewUserUnlockViewModel(RuntimeEnvironment.getApplication());
        List<Integer> ticks = new ArrayList<>();
        boolean[] finished = {false};
        vm.startCountDown(left -> {
            ticks.add(left);
            return Unit.INSTANCE;
        }, () -> {
            finished[0] = true;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("[5, 4, 3, 2, 1]", ticks.toString());
        assertFalse(finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(finished[0]);
        // The unlock is kept; the reward video finds no ad source here (README), so the next one is loaded ahead.
        assertTrue(SpUtils.getBoolean("", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(vm.getLoadingState().getValue());
    }

    @Test
    public void cancelledCountdownNeverFinishes() {
        NewUserUnlockViewModel vm = new NewUserUnlockViewModel(RuntimeEnvironment.getApplication());
        boolean[] finished = {false};
        vm.startCountDown(left -> Unit.INSTANCE, () -> {
            finished[0] = true;
            return Unit.INSTANCE;
        });
        vm.cancelCountDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(finished[0]);
    }
}
