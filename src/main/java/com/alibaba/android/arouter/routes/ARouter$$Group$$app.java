package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.callshow.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.CallShowAppProvider;

/**
 * The "app" route group, kept by hand as arouter-compiler would write it (GUIDE.md).
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Map<String, Integer> params = new HashMap<>();
        params.put("shortcut_parcel", 10);
        atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class,
                "/app/mainactivity", "app", params, -1, -2147483648));
        atlas.put("/app/callShowAppProvider", RouteMeta.build(RouteType.PROVIDER, CallShowAppProvider.class,
                "/app/callshowappprovider", "app", null, -1, -2147483648));
    }
}
