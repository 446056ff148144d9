/*
 * ARouter provider contract exposing a single Context initialization hook.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ProviderService extends IProvider {
    void init2(Context context);
}
