package com.quavafen.callmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.Advertisement;
import com.quavafen.callmodule.data.model.Banner;
import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.data.model.TopTab;
import com.quavafen.callmodule.data.model.WallPaperCategoryBean;
import com.quavafen.callmodule.ui.adapter.MainBannerAdapter;
import com.quavafen.callmodule.ui.adapter.MainTabItemAdapter;
import com.quavafen.callmodule.ui.adapter.OldUserCallShowRecommendAdapter;
import com.quavafen.callmodule.ui.adapter.TabItemAdapter;
import com.quavafen.callmodule.ui.adapter.ThemeListAdapter;
import com.quavafen.callmodule.ui.view.BaseGuidelinesDialog;
import com.quavafen.callmodule.ui.view.GuideToastView;
import com.quavafen.callmodule.ui.view.SelectImageView;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/** The main tab's adapters, the guide views and the ad banner render, each as the screens that hold them use it. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersAndViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static List<ThemeData> themes(int count) {
        List<ThemeData> themes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ThemeData theme = new ThemeData();
            theme.setId("t" + i);
            themes.add(theme);
        }
        return themes;
    }

    RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static TopTab tab(String name) {
        return new TopTab(0, "", 0L, name, 0, "", "", false, "", "", "", "", "");
    }

    @Test
    public void theTabAdaptersSelectOneTabAtATime() {
        List<TopTab> tabs = Arrays.asList(tab("A"), tab("B"));
        MainTabItemAdapter adapter = new MainTabItemAdapter(tabs);
        adapter.setSelected(0);
        adapter.setSelected(1);
        RecyclerView list = show(adapter);
        assertFalse(tabs.get(0).isSelect());
        assertTrue(tabs.get(1).isSelect());
        TextView second = list.getChildAt(1).findViewById(R.id.tv_coin_tip);
        assertEquals("B", second.getText().toString());
        assertTrue(second.isSelected());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.lv_nav).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.lv_nav).getVisibility());

        List<WallPaperCategoryBean> categories = new ArrayList<>();
        for (String name : new String[]{"sea", "sky"}) {
            WallPaperCategoryBean category = new WallPaperCategoryBean();
            category.setName(name);
            categories.add(category);
        }
        TabItemAdapter wallpaperTabs = new TabItemAdapter(categories);
        wallpaperTabs.setSelected(1);
        list = show(wallpaperTabs);
        assertTrue(categories.get(1).isSelect());
        assertTrue(list.getChildAt(1).findViewById(R.id.ll_content).isSelected());
        assertFalse(list.getChildAt(0).findViewById(R.id.ll_content).isSelected());
    }

    @Test
    public void theListPutsItsAdAtPositionThreeAndHandsClicksTheirTheme() {
        ThemeListAdapter adapter = new ThemeListAdapter(activity);
        ThemeData ad = new ThemeData();
        ad.setAdvertisement(new Advertisement());
        adapter.setData(themes(2));
        adapter.addAdData(ad);
        assertEquals(2, adapter.getItemCount());

        List<ThemeData> themes = themes(5);
        adapter.setData(themes);
        adapter.addAdData(ad);
        List<String> clicks = new ArrayList<>();
        adapter.setOnClickListener((theme, position) -> {
            clicks.add(theme.getId() + " " + position);
            return Unit.INSTANCE;
        });
        RecyclerView list = show(adapter);
        assertEquals(6, adapter.getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(3) instanceof ThemeListAdapter.ThemeAdViewHolder);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(List.of("t3 4"), clicks);

        adapter.removeAdData();
        assertEquals(themes, adapter.getDataList());
    }

    /** The banner's route and its extra's key are hidden: ARouter refuses the empty route (README). */
    @Test
    public void aBannerShowsItsBadgeAndItsClickStopsAtTheHiddenRoute() {
        Banner banner = new Banner();
        banner.setBadge(true);
        banner.setBg(R.drawable.guide_finger);
        RecyclerView list = show(new MainBannerAdapter(new ArrayList<>(List.of(banner))));
        View item = list.getChildAt(0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_iv_badge).getVisibility());
        assertThrows(RuntimeException.class, () -> item.findViewById(R.id.root_container).performClick());
    }

    @Test
    public void aRecommendedThemeEntersFromItsPictureAndItsButton() {
        ThemeData theme = new ThemeData();
        theme.setNew(true);
        AtomicInteger entered = new AtomicInteger();
        RecyclerView list = show(new OldUserCallShowRecommendAdapter(List.of(theme), entered::incrementAndGet));
        View item = list.getChildAt(0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_dialog_old_user_call_show_recommend_type).getVisibility());
        item.findViewById(R.id.iv_dialog_old_user_call_show_recommend_content).performClick();
        item.findViewById(R.id.btn_dialog_old_user_call_show_recommend_ok).performClick();
        assertEquals(2, entered.get());
    }

    @Test
    public void theGuideViewsShowTheirStates() {
        SelectImageView image = new SelectImageView(activity);
        image.setSelect(true);
        assertEquals(View.VISIBLE, image.findViewById(R.id.select_iv_before_img).getVisibility());
        image.setSelect(false);
        assertEquals(View.GONE, image.findViewById(R.id.select_iv_before_img).getVisibility());

        GuideToastView toast = new GuideToastView(activity).setContent("Overlay").switchToVivo(true);
        assertEquals("Overlay", ((TextView) toast.findViewById(R.id.permissionName)).getText().toString());
        assertEquals(View.VISIBLE, toast.findViewById(R.id.vivoLayout).getVisibility());
        assertEquals(View.GONE, toast.findViewById(R.id.normalLayout).getVisibility());
    }

    @Test
    public void theGuidePopupStaysUntilItIsDismissedOnPurpose() {
        BaseGuidelinesDialog popup = new BaseGuidelinesDialog(activity);
        popup.setContentView(new FrameLayout(activity));
        popup.setBackgroundAlpha(activity, 0.5f);
        popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        popup.dismiss();
        assertTrue(popup.isShowing());
        popup.dismissDialog();
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void theBannerRenderPutsTheAdsOwnViewInItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(320, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout adView = new FrameLayout(activity);
        new AdvancedBannerRender(container).render(new NativeAd<Object>(null, null) {
            @Override
            public View getAdvancedView() {
                return adView;
            }

            @Override
            protected void doRegister(ViewGroup container, View clickView) {
            }
        });
        assertEquals(adView, container.getChildAt(0));
        // the first layout finds the ad view without a height; once it has one, a portrait view is fitted to 16:9
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        adView.addView(new View(activity), new FrameLayout.LayoutParams(320, 400));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(320 * 9 / 16, container.getLayoutParams().height, 1);
    }
}
