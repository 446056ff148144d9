package com.xm.ark.support.functions.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.Modules;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinProviderTest {
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        // a user module with no user yet, whose login by ad head fails
        Modules.put(IUserService.class, Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class<?>[]{IUserService.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("loginByAdHead")) {
                        ((Response.ErrorListener) args[1]).onErrorResponse(new VolleyError("no user"));
                    }
                    return method.getReturnType() == boolean.class ? (Object) false : null;
                }));
    }

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void addCoinLogsInFirstAndTellsTheRequestsFailureOnTheMainThread() throws Exception {
        List<CommonResp> errors = new CopyOnWriteArrayList<>();
        boolean[] onMain = {false};
        CoinProvider.getInstance().addCoin("ch", 1, null, null, info -> { }, resp -> {
            onMain[0] = Looper.myLooper() == Looper.getMainLooper();
            errors.add(resp);
        });
        // the coin host is hidden: after the failed login the request is still sent, and fails
        assertTrue(LocalServer.await(() -> errors.size() == 1));
        assertEquals(List.of("getWxUserInfo", "loginByAdHead"), calls.subList(0, 2));
        assertTrue(onMain[0]);
    }

    @Test
    public void aCoinConfigAnswerWithoutItsConfigIsToldAsAnError() throws Exception {
        // an error reply holds no config object: the caller hears the error, not a crash
        List<CommonResp> errors = new CopyOnWriteArrayList<>();
        new CoinConfigResponseListener(CoinProvider.getInstance(), errors::add, result -> { })
                .onResponse(new JSONObject().put("code", 500));
        assertTrue(LocalServer.await(() -> errors.size() == 1));
        assertEquals("{\"code\":500}", errors.get(0).getMsg());
    }

    @Test
    public void aliWithdrawWithNoBoundAccountAndNoPageFails() throws Exception {
        List<CommonResp> errors = new CopyOnWriteArrayList<>();
        CoinProvider.getInstance().withdrawApplyWithdrawId(2, "ch", "id", resp -> { }, errors::add);
        assertTrue(LocalServer.await(() -> errors.size() == 1));
        assertTrue(calls.contains("hasBindAliInfo"));
    }
}
