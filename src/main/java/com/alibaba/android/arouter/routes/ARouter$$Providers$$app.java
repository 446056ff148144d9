package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.CallShowAppProvider;
import unnamed.WxShowServiceProvider;

/**
 * The app's providers by their interface, kept by hand as arouter-compiler would write them (GUIDE.md).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("unnamed.AppServiceProvider", RouteMeta.build(RouteType.PROVIDER, CallShowAppProvider.class,
                "/app/callShowAppProvider", "app", null, -1, -2147483648));
        providers.put("unnamed.WxShowProvider", RouteMeta.build(RouteType.PROVIDER, WxShowServiceProvider.class,
                "/wxshow/provider", "wxshow", null, -1, -2147483648));
    }
}
