package com.quavafen.callmodule.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.callmodule.databinding.DialogFloatPermissionBinding;
import com.xm.ark.base.common.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The dialogs that the theme pages open. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDialogsTest {
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getWhat());
    }

    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void theSetThemeDialogClosesOnConfirm() {
        IsSetThemeDialog dialog = new IsSetThemeDialog(activity());
        dialog.showAndGetBinding().btnConfirm.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theWallpaperDialogClosesOnItsCloseButton() {
        SetWallpaperDialog dialog = new SetWallpaperDialog(activity());
        dialog.showAndGetBinding().closeButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thePermissionPromptCancelTellsTheBusAndCloses() {
        FragmentActivity activity = activity();
        EventBus.getDefault().register(this);
        try {
            PermissionStrongDialog dialog = new PermissionStrongDialog(PermissionStrongDialog.Companion.getRING(), activity);
            dialog.show(activity.getSupportFragmentManager());
            shadowOf(Looper.getMainLooper()).idle();
            dialog.binding.tvCancel.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(36), events);
            assertFalse(dialog.isAdded());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void theOverlayGuideShowsItsBottomGuideThenCloses() {
        ActivityController<PermissionFloatDialog> controller = Robolectric.buildActivity(PermissionFloatDialog.class).setup();
        PermissionFloatDialog page = controller.get();
        DialogFloatPermissionBinding binding = page.binding;
        assertEquals(View.GONE, binding.bottomGuide.bottomGuideView.getVisibility());
        binding.content.confirmButton.performClick();
        assertEquals(View.GONE, binding.content.firstGuide.getVisibility());
        assertEquals(View.VISIBLE, binding.bottomGuide.bottomGuideView.getVisibility());
        binding.bottomGuide.bottomGuideView.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theRewardUnlockDialogStopsAtItsButtonView() {
        // its "watch the video" button (ImageTextView) asks for its inflater by a hidden service name (README)
        SupportAuthorDialog dialog = new SupportAuthorDialog(activity(), unlocked -> kotlin.Unit.INSTANCE);
        assertThrows(android.view.InflateException.class, dialog::show);
    }
}
