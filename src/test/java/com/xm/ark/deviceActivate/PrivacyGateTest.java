package com.xm.ark.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.deviceActivate.operation.AppStopOperationActivity;
import com.xm.ark.privacyAgreement.PrivacyCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyGateTest {
    private final List<String> calls = new ArrayList<>();
    private final PrivacyCallback callback = new PrivacyCallback() {
        @Override
        public void onAgree() {
            calls.add("agree");
        }

        @Override
        public void onStep(int step) {
            calls.add("step" + step);
        }
    };

    @Before
    public void freshInstall() throws ReflectiveOperationException {
        // the singletons outlive a test under Robolectric; each test is a new install
        for (Class<?> type : new Class<?>[]{ActivateHelper.class, DeviceActivateManager.class,
                com.xm.ark.deviceActivate.operation.DeviceActivateManager.class}) {
            java.lang.reflect.Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        ShadowAlertDialog.reset();
        AdSdkManager.initSdk(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
    }

    /** The activation's answer, after the installed-package check, as the activation request hands it on. */
    private static void activationAnswers(String channel, boolean nature, String listedInstalledPkg) {
        DeviceActivateBean bean = new DeviceActivateBean();
        bean.activityChannel = channel;
        bean.isNatureChannel = nature;
        activationAnswers(bean, listedInstalledPkg);
    }

    private static void activationAnswers(DeviceActivateBean bean, String listedInstalledPkg) {
        bean.code = 200;
        new ActivateAttributionListener(new ActivateHelper.AttributionCallback(ActivateHelper.getInstance()), bean)
                .onResult(listedInstalledPkg);
    }

    private static void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void natureInstallIsAskedAndBothAnswersReachTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceActivateManager gate = DeviceActivateManager.getInstance();
        // a channel install, but a listed app is installed: it counts as nature, so the user is asked
        activationAnswers("store", false, "listed.app");

        gate.checkPrivacyAndActivate(activity, callback);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("step0", "step2"), calls);
        assertFalse(gate.isPrivacyAccepted());

        calls.clear();
        gate.checkPrivacyAndActivate(activity, callback);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("step0", "step1", "agree"), calls);
        assertTrue(gate.isPrivacyAccepted());

        // agreed once: the next start goes through without asking
        calls.clear();
        ShadowAlertDialog.reset();
        gate.checkPrivacyAndActivate(activity, callback);
        assertEquals(List.of("agree"), calls);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void channelInstallPassesWithoutAsking() {
        DeviceActivateManager gate = DeviceActivateManager.getInstance();
        activationAnswers("store", false, null);
        ActivateHelper helper = ActivateHelper.getInstance();
        assertEquals("store", helper.getActivityChannel());
        assertFalse(helper.isNature());
        // a later attribution request is answered from the kept result
        List<PrejudgeNatureBean> answers = new ArrayList<>();
        helper.requestAttribution(answers::add, false);
        assertEquals(200, answers.get(0).code);
        assertEquals("store", answers.get(0).activityChannel);

        gate.checkPrivacyAndActivate(Robolectric.buildActivity(Activity.class).setup().get(), callback);
        assertEquals(List.of("agree"), calls);
        assertTrue(gate.isPrivacyAccepted());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void stoppedAppShowsItsNoticeInsteadOfTheGate() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().privacyMode(1).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceActivateManager gate = DeviceActivateManager.getInstance();
        // the gate waits for the activation's answer before it asks
        gate.checkPrivacyAndActivate(activity, callback);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        DeviceActivateBean stopped = new DeviceActivateBean();
        stopped.isShowNotice = true;
        activationAnswers(stopped, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(AppStopOperationActivity.class.getName(), notice.getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of(), calls);
        // the page reads its title and text under the hidden key where the cancel state's values went (README)
        assertThrows(ClassCastException.class, () -> Robolectric.buildActivity(AppStopOperationActivity.class, notice).setup());
    }
}
