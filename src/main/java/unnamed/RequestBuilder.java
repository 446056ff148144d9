package unnamed;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.network.ApiHelper;

import java.util.Map;

/**
 * Base type of the request builders that {@link com.obraren.tool.network.ApiHelper} hands out.
 */
public abstract class RequestBuilder {

    /** The fields of a request's data, as its parameters. */
    public static Map<String, Object> buildParams(Object data) {
        return JSON.parseObject(JSON.toJSONString(data));
    }

    /** A POST request to url that carries the given parameters. */
    public static RequestBuilder2 createRequest(String url, Map<String, ?> params) {
        RequestBuilder2 request = (RequestBuilder2) ApiHelper.buildRequest(url);
        for (Map.Entry<String, ?> param : params.entrySet()) {
            request.addParam(param.getKey(), param.getValue());
        }
        return request;
    }
}
