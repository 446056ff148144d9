package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.WxShowServiceProvider;

/**
 * The "wxshow" route group, kept by hand as arouter-compiler would write it (GUIDE.md).
 */
public class ARouter$$Group$$wxshow implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/wxshow/provider", RouteMeta.build(RouteType.PROVIDER, WxShowServiceProvider.class,
                "/wxshow/provider", "wxshow", null, -1, -2147483648));
    }
}
