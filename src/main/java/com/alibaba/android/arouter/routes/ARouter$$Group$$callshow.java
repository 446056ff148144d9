package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.callmodule.dialog.InsidePushDialog;
import com.quavafen.callmodule.ringtone.activity.DailySpecialSongActivity;
import com.quavafen.callmodule.ringtone.fragment.RingtoneCategoryFrag;
import com.quavafen.callmodule.subject.fragment.SubjectListFrag;
import com.quavafen.callmodule.ui.activity.FixToolActivity;
import com.quavafen.callmodule.ui.fragment.ThemeListFragment;

import java.util.Map;

/**
 * The "callshow" route group, kept by hand as arouter-compiler would write it (GUIDE.md). ARouter cannot
 * scan for it under Robolectric, so the Application hands it over ({@code ARouter.getInstance().addRouteGroup}).
 */
public class ARouter$$Group$$callshow implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/callshow/FixToolActivity", RouteMeta.build(RouteType.ACTIVITY, FixToolActivity.class,
                "/callshow/fixtoolactivity", "callshow", null, -1, Integer.MIN_VALUE));
        atlas.put("/callshow/InsidePushDialog", RouteMeta.build(RouteType.ACTIVITY, InsidePushDialog.class,
                "/callshow/insidepushdialog", "callshow", null, -1, Integer.MIN_VALUE));
        atlas.put("/callshow/SubjectListFragment", RouteMeta.build(RouteType.FRAGMENT, SubjectListFrag.class,
                "/callshow/subjectlistfragment", "callshow", null, -1, Integer.MIN_VALUE));
        atlas.put("/callshow/RingtoneClassifyFragment", RouteMeta.build(RouteType.FRAGMENT, RingtoneCategoryFrag.class,
                "/callshow/ringtoneclassifyfragment", "callshow", null, -1, Integer.MIN_VALUE));
        atlas.put("/callshow/ThemeListFragment", RouteMeta.build(RouteType.FRAGMENT, ThemeListFragment.class,
                "/callshow/themelistfragment", "callshow", null, -1, Integer.MIN_VALUE));
        atlas.put("/callshow/DailySpecialSongActivity", RouteMeta.build(RouteType.ACTIVITY, DailySpecialSongActivity.class,
                "/callshow/dailyspecialsongactivity", "callshow", null, -1, Integer.MIN_VALUE));
    }
}
