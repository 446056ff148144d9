package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdProvider extends IProvider {
    void preload();

    void setup(Context context, AdInitConfig config);
}
