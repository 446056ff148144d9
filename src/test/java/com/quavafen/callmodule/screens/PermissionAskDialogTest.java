package com.quavafen.callmodule.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.callmodule.simple.permission.PermissionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdLoadStats;
import unnamed.MmkvStore;

@RunWith(RobolectricTestRunner.class)
public class PermissionAskDialogTest {

    private final List<String> heard = new ArrayList<>();

    private FragmentActivity ask(String permission) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionState.Requester.INSTANCE.setPermissions(Collections.singletonList(permission));
        PermissionState.Requester.INSTANCE.setCallback(new PermissionState.PermissionCallback() {
            public void grated() { heard.add("granted"); }
            public void denied() { heard.add("denied"); }
            public void forceDenied() { heard.add("forceDenied"); }
        });
        PermissionState.Requester.INSTANCE.start(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void grantedPermissionIsAskedThroughPermissionXAndReported() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        FragmentActivity activity = ask(Manifest.permission.READ_CONTACTS);
        assertEquals(Collections.singletonList("granted"), heard);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f.isVisible()
                && f instanceof androidx.fragment.app.DialogFragment));
    }

    @Test
    public void permissionRefusedForGoodIsNotAskedAgain() {
        MmkvStore.INSTANCE.putBoolean(Manifest.permission.CALL_PHONE, true);
        FragmentActivity activity = ask(Manifest.permission.CALL_PHONE);
        assertEquals(Collections.singletonList("forceDenied"), heard);
        assertTrue(shadowOf(activity).getLastRequestedPermission() == null);
    }
}
