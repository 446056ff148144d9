package unnamed;

import android.content.Context;

import com.xm.ark.base.net.NetRequest;

import java.util.Map;

/** A content request being set up: the SDK's request builder and the body's extra parameters. */
public final class RequestConfig {
    public final NetRequest.NetRequestBuilder request;
    public Map<String, Object> requestParams;

    private RequestConfig(NetRequest.NetRequestBuilder request) {
        this.request = request;
    }

    public static RequestConfig create(Context context) {
        return new RequestConfig(NetRequest.requestBuilder(context));
    }
}
