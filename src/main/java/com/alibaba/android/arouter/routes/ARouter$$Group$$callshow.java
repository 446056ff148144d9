package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.callmodule.subject.fragment.SubjectListFrag;

import java.util.Map;

/**
 * The "callshow" route group, kept by hand as arouter-compiler would write it (GUIDE.md).
 */
public class ARouter$$Group$$callshow implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/callshow/SubjectListFragment", RouteMeta.build(RouteType.FRAGMENT, SubjectListFrag.class,
                "/callshow/subjectlistfragment", "callshow", null, -1, -2147483648));
    }
}
