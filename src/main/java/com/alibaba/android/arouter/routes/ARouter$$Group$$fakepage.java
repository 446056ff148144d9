package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.callmodule.ui.activity.WallpaperDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "fakepage" route group, kept by hand as arouter-compiler would write it (GUIDE.md).
 */
public class ARouter$$Group$$fakepage implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Map<String, Integer> params = new HashMap<>();
        params.put("isDynamicWallpaper", 0);
        params.put("id", 4);
        params.put("title", 8);
        params.put("sourceUrl", 8);
        params.put("sourceUrlSmall", 8);
        atlas.put("/fakepage/WallpaperDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WallpaperDetailActivity.class,
                "/fakepage/wallpaperdetailactivity", "fakepage", params, -1, -2147483648));
    }
}
