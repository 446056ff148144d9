package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obraren.tool.network.response.IResponse;

public interface UserService extends IProvider {
    void requestReviewStatus(IResponse<Object> callback);
}
