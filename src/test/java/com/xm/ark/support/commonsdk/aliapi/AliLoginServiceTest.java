package com.xm.ark.support.commonsdk.aliapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.support.Modules;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AliLoginServiceTest {
    private final List<String> failures = new CopyOnWriteArrayList<>();
    private final IAliCallback callback = new IAliCallback() {
        @Override
        public void onLoginSuccessful(AliLoginResult result) {
            failures.add("success?");
        }

        @Override
        public void onLoginFailure(String message) {
            failures.add(message);
        }
    };

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void loginAsksTheServerForItsSignOnceASecond() throws Exception {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        AliLoginService service = new AliLoginService();
        service.init(RuntimeEnvironment.getApplication());
        Modules.put(IAliLoginService.class, service);
        Modules.put(IUserService.class, Modules.answering(IUserService.class, Collections.emptyMap()));
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Collections.emptyMap()));
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        AdSdkManager.loginWithAli(activity, callback);
        // a second tap at once is ignored
        service.callAliLoginAuthorize(activity, callback);
        // the sign's host is hidden: the request fails and the login with it
        assertTrue(LocalServer.await(() -> !failures.isEmpty()));
        Thread.sleep(200);
        assertEquals(1, failures.size());
    }
}
