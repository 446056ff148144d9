package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ShareService extends IProvider {
}
