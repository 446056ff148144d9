package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The WeChat call show's service switch, as `WxShowServiceProvider` (route /wxshow/provider) gives it. */
public interface WxShowProvider extends IProvider {
    void showPermissionGuide(Activity activity);

    boolean isAccessibilityEnabled(Context context);

    boolean enableWxShowService(Activity activity, int requestCode, String channel);
}
