package com.xm.ark.support.commonsdk.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import com.obraren.tool.LocalServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.support.Modules;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WeChatServiceTest {
    private final WeChatService service = new WeChatService();
    private final List<WxLoginResult> results = new ArrayList<>();
    private final IWxCallback callback = new IWxCallback() {
        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            results.add(result);
        }

        @Override
        public void loginCallback(WxUserLoginResult result) {
        }
    };

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initLightweight(app, SceneAdParams.builder().wxAppId("wx-test").wxSecret("secret").build());
        service.init(app);
        Modules.put(IWeChatService.class, service);
    }

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void wxEntryHandsACancelledLoginToTheWebCallback() {
        service.setWebWxLoginCallback(callback);
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class).create();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = -2;
        controller.get().onResp(resp);
        assertEquals(1, results.size());
        assertEquals(-2, results.get(0).getResultCode());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aRefusedUnreadableOrFailedTokenAnswerFailsTheLogin() throws Exception {
        service.setWebWxLoginCallback(callback);
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        Handler handler = ReflectionHelpers.getField(page, "handler");
        // the token answer's keys are hidden, all one key (README): its error code stands under it
        for (String answer : new String[]{"{\"\":40029}", "not json"}) {
            Message message = Message.obtain(handler, 0x01);
            message.getData().putString("", answer);
            handler.handleMessage(message);
        }
        assertEquals(2, results.size());
        assertEquals(40029, results.get(0).getResultCode());
        assertEquals(-1, results.get(1).getResultCode());
        // the token request cannot reach the server
        WXEntryActivity.sendWxAPI(handler, "https://localhost:1/", 0x01);
        assertTrue(LocalServer.await(() -> results.size() == 3));
        assertEquals(-1, results.get(2).getResultCode());
    }

    @Test
    public void loginWithoutWeChatInstalledFailsAndCallsBackOnce() throws Exception {
        Modules.put(IUserService.class, Modules.answering(IUserService.class, Collections.emptyMap()));
        AdSdkManager.wxLogin(RuntimeEnvironment.getApplication(), callback);
        assertEquals(1, results.size());
        assertEquals(-1, results.get(0).getResultCode());
        // the waiting login callback has had its answer: a later result goes to nobody
        service.notifyResult(1, null);
        assertEquals(1, results.size());
    }

    @Test
    public void payAnswersUnpaid() {
        int[] failCode = {0};
        service.pay(RuntimeEnvironment.getApplication(), "{\"appid\":\"wx-test\"}", new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                failCode[0] = -100;
            }

            @Override
            public void payFail(int code, String message) {
                failCode[0] = code;
            }
        });
        assertEquals(2, failCode[0]);
    }
}
