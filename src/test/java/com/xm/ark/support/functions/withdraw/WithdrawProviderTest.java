package com.xm.ark.support.functions.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.support.Modules;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WithdrawProviderTest {
    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void withdrawOfABoundUserIsSentAndItsFailureReported() throws Exception {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(),
                SceneAdParams.builder().wxAppId("wx-test").wxSecret("secret").build());
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        Modules.put(IUserService.class, Modules.answering(IUserService.class, Collections.singletonMap("hasBindWxInfo", true)));
        AtomicReference<WithdrawError> error = new AtomicReference<>();
        WithdrawProvider provider = WithdrawProvider.create();
        provider.fail(error::set);
        provider.withdrawId(3);
        provider.withdraw();
        // the withdraw host is hidden: the request fails and the failure reaches the caller
        assertTrue(LocalServer.await(() -> error.get() != null));
    }

    @Test
    public void withdrawNeedsTheWeChatAppAndSecret() {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(), SceneAdParams.builder().wxAppId("wx-test").build());
        WithdrawProvider provider = WithdrawProvider.create();
        assertThrows(NullPointerException.class, provider::withdraw);
        assertThrows(NullPointerException.class, () -> provider.customizeWithdrawApply(1, 0.3, 1));
    }
}
