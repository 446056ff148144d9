package com.quavafen.callmodule.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obraren.tool.utils.SpUtils;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.util.PermissionUtils2;
import com.quavafen.callmodule.ui.permission.CallshowPermissionManager;
import com.quavafen.callmodule.ui.permission.HuaweiPermissionImpl;
import com.quavafen.callmodule.ui.permission.OVSpecialPermissionDialog;
import com.quavafen.callmodule.ui.permission.PermissionRequestAgainDialog;
import com.quavafen.callmodule.ui.permission.PermissionTipsDialog;
import com.quavafen.callmodule.ui.permission.SimplePermissionManager;
import com.quavafen.callmodule.ui.permission.SpecialPermissionFragment;
import com.quavafen.callmodule.ui.permission.XiaomiPermissionImpl;
import com.quavafen.callmodule.ui.permission.fake.AixinPermissionListActivity;
import com.test.rommatch.RomTestSupport;
import com.test.rommatch.activity.PermissionListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {

    private final List<Boolean> results = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void stockPhone() throws ReflectiveOperationException {
        RomTestSupport.presetStockRom();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void forgetRom() throws ReflectiveOperationException {
        RomTestSupport.clearRom();
    }

    private void request() {
        // a phone that is neither Huawei nor Xiaomi takes the Oppo/Vivo/other flow
        CallshowPermissionManager.INSTANCE.checkAndRequestPermission(activity, "test", granted -> {
            results.add(granted);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the app may modify system settings (app op 23). */
    private void writeSettings(int mode) {
        shadowOf(activity.getSystemService(android.app.AppOpsManager.class))
                .setMode(23, android.os.Process.myUid(), activity.getPackageName(), mode);
    }

    private <F extends Fragment> F shown(Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void grantedPermissionsLeadToTheSpecialPermissionDialogWhichGuidesToTheSystemPage() {
        // the permissions' names are hidden (""); the system grants that one
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        request();
        OVSpecialPermissionDialog special = shown(OVSpecialPermissionDialog.class);
        assertNotNull(special);

        special.requireView().findViewById(R.id.layout_float_window).performClick();
        ShadowActivity.IntentForResult guide = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PermissionListActivity.class.getName(), guide.intent.getComponent().getClassName());

        special.requireView().findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // still without the special permissions, and no reward ad to offer a retry: not granted
        assertEquals(List.of(false), results);
        assertNull(shown(OVSpecialPermissionDialog.class));
    }

    @Test
    public void withEveryPermissionTheFlowAsksToBecomeTheDefaultDialer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        android.provider.Settings.Secure.putString(activity.getContentResolver(),
                android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, activity.getPackageName() + "/.Service");
        writeSettings(android.app.AppOpsManager.MODE_ALLOWED);
        request();
        assertNotNull(shown(SpecialPermissionFragment.class));
        android.content.Intent dialer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.telecom.TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, dialer.getAction());

        // the user leaves it: the app is still not the default dialer
        shadowOf(activity).receiveResult(dialer, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), results);
        assertNull(shown(SpecialPermissionFragment.class));
    }

    @Test
    public void huaweiFlowSendsTheUserThroughTheRomListAndChecksAgainOnReturn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        writeSettings(android.app.AppOpsManager.MODE_ERRORED);
        new HuaweiPermissionImpl("test").checkAndRequestPermission(activity, granted -> {
            results.add(granted);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PermissionListActivity.class.getName(), list.getComponent().getClassName());

        // the user turns on the system-setting permission there and comes back
        writeSettings(android.app.AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), results);
        assertNull(shown(SpecialPermissionFragment.class));
    }

    @Test
    public void xiaomiFlowWithItsPermissionsGrantedAnswersAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        new XiaomiPermissionImpl("test").checkAndRequestPermission(activity, granted -> {
            results.add(granted);
            return Unit.INSTANCE;
        });
        assertEquals(List.of(true), results);
        assertNull(shown(PermissionTipsDialog.class));
    }

    @Test
    public void tipsDialogShowsAndTheRequestStopsAtTheHiddenPermissionNames() {
        request();
        assertNotNull(shown(PermissionTipsDialog.class));
        // Android refuses to ask for a permission whose name is empty (README): nothing is asked, no answer yet
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(results.isEmpty());
    }

    @Test
    public void permissionRefusedForGoodEndsTheRequestAtOnce() {
        SpUtils.putBoolean("", true);
        request();
        assertEquals(List.of(false), results);
        assertNull(shown(PermissionTipsDialog.class));
    }

    @Test
    public void aPermissionRefusedForGoodThenGrantedInTheSystemSettingsIsNoLongerRefused() {
        SpUtils.putBoolean("", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SimplePermissionManager manager = new SimplePermissionManager();
        manager.setListener(new SimplePermissionManager.PermissionListener() {
            @Override
            public void grated() {
                results.add(true);
            }

            @Override
            public void denied(List<String> deniedList) {
                results.add(false);
            }

            @Override
            public void forceDenied() {
                results.add(false);
            }
        });
        ArrayList<List<String>> groups = new ArrayList<>();
        groups.add(List.of(Manifest.permission.READ_CONTACTS));
        manager.show(activity, groups, List.of("tip"), "test");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), results);
    }

    @Test
    public void permissionsCountAsGrantedOnlyWhenEachOfThemIs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertFalse(PermissionUtils2.INSTANCE.hasPermissions(
                List.of(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS), activity));
    }

    @Test
    public void retryDialogReportsWhetherTheUserGoesToOpenThePermission() {
        List<Boolean> answers = new ArrayList<>();
        PermissionRequestAgainDialog.Companion.show(activity, false, open -> {
            answers.add(open);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        shown(PermissionRequestAgainDialog.class).requireView().findViewById(R.id.open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), answers);
        assertNull(shown(PermissionRequestAgainDialog.class));
    }

    @Test
    public void aixinListOpensTheSystemSettingGuideAndReturnsOnClose() {
        AixinPermissionListActivity page = Robolectric.buildActivity(AixinPermissionListActivity.class).setup().get();
        page.findViewById(R.id.setting_button).performClick();
        assertEquals(PermissionListActivity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
        page.findViewById(R.id.close_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
