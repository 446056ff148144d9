package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.push.activity.HotWordActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "call_push" route group, kept by hand as arouter-compiler would write it (GUIDE.md).
 */
public class ARouter$$Group$$call_push implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Map<String, Integer> params = new HashMap<>();
        params.put("shortcut_parcel", 10);
        atlas.put("/call_push/HotWordActivity", RouteMeta.build(RouteType.ACTIVITY, HotWordActivity.class,
                "/call_push/hotwordactivity", "call_push", params, -1, -2147483648));
    }
}
