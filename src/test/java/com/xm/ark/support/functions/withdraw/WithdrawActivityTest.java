package com.xm.ark.support.functions.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.support.Modules;
import com.xm.ark.support.R;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    public final List<Integer> withdrawEvents = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onWithdraw(WithdrawEvent event) {
        withdrawEvents.add(event.getWhat());
    }

    /** A logged-in user. */
    @Before
    public void setUp() throws Exception {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(), SceneAdParams.builder().userIdentify("u1").build());
        Modules.put(IUserService.class, Modules.answering(IUserService.class, Collections.emptyMap()));
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        Modules.clear();
    }

    @Test
    public void pageShowsTheUsersCoinsAndSendsAWithdraw() throws Exception {
        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class).setup().get();

        CoinBean coins = new CoinBean();
        coins.setCoin(12000);
        coins.setTodayCoin(300);
        UserInfoBean user = new UserInfoBean();
        user.setUserCoin(coins);
        user.setBalance(1.2);
        EventBus.getDefault().post(new UserEvent(2, user));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12000", ((TextView) page.findViewById(R.id.sceneadsdk_withdraw_total_coin_tv)).getText().toString());
        assertEquals("Today 300", ((TextView) page.findViewById(R.id.sceneadsdk_withdraw_today_reward_tv)).getText().toString());

        // enough coins and a user: the withdraw is sent; its host is hidden, so it fails (3)
        page.findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn).performClick();
        assertTrue(LocalServer.await(() -> withdrawEvents.contains(3)));
        assertEquals(1, (int) withdrawEvents.get(0));
    }

    @Test
    public void aLoggedInUserWhoLeavesAndComesBackWithdrawsNothing() {
        Robolectric.buildActivity(WithdrawActivity.class).setup().pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), withdrawEvents);
    }
}
