package com.quavafen.callmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.callmodule.ui.activity.ThemeDetailAct;
import com.quavafen.callmodule.ui.adapter.MineLikeAdapter;
import com.quavafen.callmodule.ui.fragment.ThemeListFragment;
import com.tiger.wxshow.fragment.CallShowTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme list's page, and the liked themes' list. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** The list's argument keys are hidden, so it reads none of the tab's arguments and stops at its category (README). */
    @Test
    public void theCallShowTabOpensTheThemeListWhichStopsAtItsHiddenArgumentKeys() {
        assertTrue(ARouter.getInstance().build("/callshow/ThemeListFragment").navigation() instanceof ThemeListFragment);
        CallShowTabFragment tab = new CallShowTabFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isFromWallpaper", false);
        tab.setArguments(arguments);
        assertThrows(NullPointerException.class, () -> activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow());
    }

    @Test
    public void aLikedThemeOpensTheThemePager() {
        Application app = RuntimeEnvironment.getApplication();
        MineLikeAdapter adapter = new MineLikeAdapter(app);
        adapter.setData(ListAdaptersAndViewsTest.themes(2));
        RecyclerView list = new ListAdaptersAndViewsTest().show(adapter);
        list.getChildAt(1).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeDetailAct.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("", -1));
    }
}
