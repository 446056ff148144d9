package com.obraren.tool.router;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterManagerTest {

    public static class EchoProvider implements IProvider {
        @Override
        public void init(Context context) {
        }
    }

    @Test
    public void findsARouterProvidersOnceAndFallsBackForHiddenRoutes() {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/echo/provider",
                RouteMeta.build(RouteType.PROVIDER, EchoProvider.class, "/echo/provider", "echo", -1, Integer.MIN_VALUE)));
        RouterManager manager = RouterManager.getInstance();

        IProvider provider = manager.getProvider("/echo/provider");
        assertNotNull(provider);
        assertSame(provider, manager.getProvider("/echo/provider"));
        assertNull(manager.getProvider("/nowhere/provider"));

        // the services' routes are hidden (empty): typed getters find nothing, two give no-op fallbacks
        assertNull(manager.getConfigService());
        assertNull(manager.getUserService());
        assertNotNull(manager.getMainService());
        assertNotNull(manager.getWebService());
    }
}
