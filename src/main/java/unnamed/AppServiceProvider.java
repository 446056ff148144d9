package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app's service, found through ARouter by its type.
 */
public interface AppServiceProvider extends IProvider {
    boolean isDebug();
}
