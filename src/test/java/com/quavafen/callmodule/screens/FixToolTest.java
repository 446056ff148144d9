package com.quavafen.callmodule.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.PermissionItemInfo;
import com.quavafen.callmodule.ui.activity.FeedbackActivity;
import com.quavafen.callmodule.ui.activity.FixToolActivity;
import com.quavafen.callmodule.ui.adapter.FixToolAdapter;
import com.test.rommatch.RomTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FixToolTest {

    @After
    public void forgetRom() throws ReflectiveOperationException {
        RomTestSupport.clearRom();
    }

    @Test
    public void fixToolOpensByItsRouteStartsTheRepairAndStopsAtTheThemeStore() throws ReflectiveOperationException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/callshow/FixToolActivity").withString("fromPath", "wxCallShow").navigation(host);
        assertEquals(FixToolActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RomTestSupport.presetStockRom();
        FixToolActivity.shouldShowOneKey = false;
        ActivityController<FixToolActivity> fixTool = Robolectric.buildActivity(FixToolActivity.class);
        // it counts the WeChat-show themes in ObjectBox, whose store does not open (README)
        assertThrows(LinkageError.class, fixTool::setup);
        assertTrue(FixToolActivity.shouldShowOneKey);

        // its action bar is set up by then: the help button opens the feedback page
        fixTool.get().findViewById(R.id.btn_action_right).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionListRefreshesWithNewDataAndOpensTheTappedPermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableListView list = new ExpandableListView(activity);
        activity.setContentView(list);
        FixToolAdapter adapter = new FixToolAdapter(activity);
        List<PermissionItemInfo> opened = new ArrayList<>();
        adapter.setOnPermissionClickOpenListener(opened::add);
        list.setAdapter(adapter);

        PermissionItemInfo overlay = item(1, false);
        adapter.setData(new ArrayList<>(Collections.singletonList("missing")),
                Collections.singletonList(Collections.singletonList(overlay)));
        list.expandGroup(0);
        adapter.setData(new ArrayList<>(Arrays.asList("missing", "granted")),
                Arrays.asList(Collections.singletonList(overlay), Collections.singletonList(item(3, true))));
        list.layout(0, 0, 480, 2000);
        assertEquals(3, list.getCount());

        list.getChildAt(1).findViewById(R.id.tv_open).performClick();
        assertSame(overlay, opened.get(0));
    }

    private static PermissionItemInfo item(int id, boolean granted) {
        PermissionItemInfo item = new PermissionItemInfo();
        item.setPermissionId(id);
        item.setGranted(granted);
        item.setResId(R.mipmap.ic_permission_floatwindow);
        item.setName("p" + id);
        return item;
    }
}
