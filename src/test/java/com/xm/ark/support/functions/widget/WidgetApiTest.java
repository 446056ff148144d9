package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.obraren.tool.LocalServer;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.support.Modules;
import com.xm.ark.support.R;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetApiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    @Before
    public void setUp() throws Exception {
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        // the widget settings are kept by a singleton across tests
        java.lang.reflect.Field instance = WidgetSpUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void theAppsWidgetViewIsShownAndUpdatedWithItsData() {
        WidgetApi.setWidgetViewGenerator(DemoWidgetViewController.getGenerator(context));
        int id = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        assertNotNull(widgets.getViewFor(id).findViewById(R.id.tv_title_1));

        DemoWidgetViewController.getWidgetUpdater(context)
                .updateWidget(new DemoWidgetViewController.Builder().part1Title("Sunny").build());
        // Robolectric's widget manager has no update by provider (updateAllWidgets): a new widget shows the data
        int next = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        assertEquals("Sunny", ((TextView) widgets.getViewFor(next).findViewById(R.id.tv_title_1)).getText().toString());
    }

    @Test
    public void theEmptyWidgetOpensTheClickTarget() {
        WidgetApi.setEmptyWidgetClickTarget(context, Activity.class);
        int id = widgets.createWidget(EmptyWidget.class, R.layout.empty_widget);
        widgets.getViewFor(id).findViewById(R.id.root).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theGuideWaitsForItsConfigThenShowsAndTellsItsDismissal() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        boolean[] dismissed = {false};
        WidgetApi.prepare(activity, DemoWidgetViewController.getGenerator(activity));
        WidgetApi.checkAndShowGuideConfirmDialog(activity, activity.getSupportFragmentManager(), new WidgetApi.CheckCallback() {
            @Override
            public void onSkipShow() {
            }

            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                dismissed[0] = true;
            }
        });
        // the guide config's host is hidden: the request fails, and the guide shows on its defaults
        assertTrue(LocalServer.await(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(WidgetGuideDialog.class.getSimpleName()) != null));
        WidgetGuideDialog dialog = (WidgetGuideDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(WidgetGuideDialog.class.getSimpleName());
        LocalServer.await(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.iv_close).performClick();
        assertTrue(LocalServer.await(() -> dismissed[0]));
    }

    @Test
    public void aGuideThatItsPageRestoresShowsAgain() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        WidgetGuideDialog.show(page.get().getSupportFragmentManager(), new WidgetGuideDialog.Builder().setTitle("Add"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // a turned device makes the page and its dialog anew, with no builder
        page.recreate();
        WidgetGuideDialog restored = (WidgetGuideDialog) page.get().getSupportFragmentManager()
                .findFragmentByTag(WidgetGuideDialog.class.getSimpleName());
        assertNotNull(restored.getView().findViewById(R.id.tv_title));
    }
}
