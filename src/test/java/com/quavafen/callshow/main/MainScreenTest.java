package com.quavafen.callshow.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import callshow.common.error.ErrorFragment;
import callshow.common.function.shortcut.ShortcutParcel;
import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.subject.fragment.SubjectListFrag;
import com.xm.ark.adcore.web.WebViewContainerFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static final String TABS = "[{\"type\":2,\"index\":2,\"url\":\"/callshow/SubjectListFragment\",\"title\":\"b\"},"
            + "{\"type\":1,\"id\":31,\"index\":1,\"url\":\"https://example.com/\",\"title\":\"a\"},"
            + "{\"type\":3,\"index\":3,\"title\":\"c\"}]";

    @Test
    public void tabsFromTheServerBecomePagesByTypeInIndexOrderWithTheShortcutParameter() throws Exception {
        try (LocalServer server = LocalServer.forTheApp()) {
            server.answer = TABS;
            MainViewModel model = new MainViewModel();
            model.loadTabs();
            assertTrue(LocalServer.await(() -> model.getTabsLive().getValue() != null));
            model.buildFragments(new ShortcutParcel("/x", "p"), model.getTabsLive().getValue());
            List<Fragment> pages = model.getFragmentsLive().getValue();
            assertEquals(3, pages.size());
            assertTrue(pages.get(0) instanceof WebViewContainerFragment);
            assertTrue(pages.get(1) instanceof SubjectListFrag);
            assertTrue(pages.get(2) instanceof ErrorFragment);
            // the parameter is handed to each page (under its hidden key)
            assertEquals("p", pages.get(1).getArguments().getString(""));
        }
    }

    @Test
    public void answerIsCachedAndNoDataFallsBackToTheCache() throws Exception {
        try (LocalServer server = LocalServer.forTheApp()) {
            server.answer = TABS;
            MainViewModel model = new MainViewModel();
            model.loadTabs();
            assertTrue(LocalServer.await(() -> model.getTabsLive().getValue() != null));
            server.answer = "null";
            MainViewModel next = new MainViewModel();
            next.loadTabs();
            assertTrue(LocalServer.await(() -> next.getTabsLive().getValue() != null));
            assertEquals(3, next.getTabsLive().getValue().size());
            assertNull(next.getEmptyState().getValue());
        }
    }

    @Test
    public void emptyOrFailedAnswerShowsTheLoadFailure() throws Exception {
        try (LocalServer server = LocalServer.forTheApp()) {
            server.answer = "[]";
            MainViewModel model = new MainViewModel();
            model.loadTabs();
            assertTrue(LocalServer.await(() -> model.getEmptyState().getValue() != null));
            server.status = 500;
            MainViewModel failed = new MainViewModel();
            failed.loadTabs();
            assertTrue(LocalServer.await(() -> failed.getEmptyState().getValue() != null));
            assertNull(failed.getTabsLive().getValue());
        }
    }

    @Test
    public void backLeavesOnlyOnASecondPress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainBackPressed backPressed = new MainBackPressed();
        backPressed.register();
        assertFalse(backPressed.shouldExit(activity));
        assertTrue(backPressed.shouldExit(activity));
    }
}
