package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The launch module, found through ARouter by its (hidden) route, which the app starts with the SDK. */
public interface LaunchService extends IProvider {
    void initialize(Application application);
}
