/*
 * Request builder in which addParam returns a Request2 for chaining and request sends the call,
 * reporting to a typed IResponse callback and returning a RequestHandle.
 */
package unnamed;

import com.obraren.tool.network.core.RequestHandle;
import com.obraren.tool.network.response.IResponse;

public interface Request2 {
    Request2 addParam(String key, Object value);

    <T> RequestHandle request(IResponse<T> callback);
}
