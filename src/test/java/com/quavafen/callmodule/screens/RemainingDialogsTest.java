package com.quavafen.callmodule.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.dialog.CommonSetSuccessDialog;
import com.quavafen.callmodule.ui.dialog.ExitSceneSdkDialog;
import com.quavafen.callmodule.util.MmkvSettings;
import com.quavafen.callmodule.ui.dialog.DefaultCallSetSuccessDialog;
import com.quavafen.callmodule.ui.dialog.MineNotifyDialog;
import com.quavafen.callmodule.ui.dialog.NewUserPermissionDialog;
import com.quavafen.callmodule.ui.dialog.newprocess.NewPeopleADialog;
import com.quavafen.callmodule.ui.dialog.newprocess.NewPeopleBDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RemainingDialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void notificationDialogOpensTheAppsNotificationSettings() {
        MineNotifyDialog dialog = new MineNotifyDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.btn_open).performClick();
        Intent settings = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags());
        assertEquals(activity.getPackageName(), settings.getStringExtra(""));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newUserPermissionDialogAnswersWithTheUsersChoice() {
        List<Boolean> answers = new ArrayList<>();
        NewUserPermissionDialog dialog = new NewUserPermissionDialog(activity, answer -> {
            answers.add(answer);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        dialog.findViewById(R.id.btn_cancel).performClick();
        dialog.show();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(List.of(false, true), answers);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialerSetSuccessCountsDownAndClosesItself() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Executor animations = LottieTask.EXECUTOR;
        // its animation's asset name is hidden (README)
        LottieTask.EXECUTOR = task -> { };
        try {
            DefaultCallSetSuccessDialog dialog = new DefaultCallSetSuccessDialog(activity);
            dialog.show();
            clock.advanceTimeBy(4, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.isShowing());
            assertEquals("4", ((TextView) dialog.findViewById(R.id.tv_countdown)).getText().toString());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        } finally {
            LottieTask.EXECUTOR = animations;
        }
    }

    @Test
    public void newPeopleGuidesStopAtTheirHiddenColourAndService() {
        // guide A's shade is coloured by a hidden colour, guide B's theme button looks up the layout inflater
        // by a hidden service name (README)
        assertThrows(android.view.InflateException.class, () -> new NewPeopleADialog(activity).show());
        assertThrows(android.view.InflateException.class, () -> new NewPeopleBDialog(activity).show());
    }

    @Test
    public void setSuccessDialogAsksForItsAdAndTurnsOnAutoPlayWhenConfirmed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Executor animations = LottieTask.EXECUTOR;
        // its animation's asset name is hidden (README)
        LottieTask.EXECUTOR = task -> { };
        try {
            MmkvSettings.INSTANCE.setAutoPlay(false);
            List<String> closed = new ArrayList<>();
            CommonSetSuccessDialog dialog = new CommonSetSuccessDialog(CommonSetSuccessDialog.TYPE_CALL, host);
            dialog.setDismissBlock(() -> {
                closed.add("closed");
                return kotlin.Unit.INSTANCE;
            });
            dialog.show();
            shadowOf(Looper.getMainLooper()).idle();
            // no ad position answers here, so the ad's place stays hidden
            assertEquals(View.GONE, dialog.findViewById(R.id.ad_container).getVisibility());
            dialog.findViewById(R.id.btn_confirm).performClick();
            assertTrue(MmkvSettings.INSTANCE.isAutoPlay());
            assertEquals(List.of("closed"), closed);
            assertFalse(dialog.isShowing());
        } finally {
            LottieTask.EXECUTOR = animations;
        }
    }

    @Test
    public void exitSceneDialogShowsItsAdPlace() {
        ExitSceneSdkDialog dialog = new ExitSceneSdkDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(0, ((android.view.ViewGroup) dialog.findViewById(R.id.ad_container)).getChildCount());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
