package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Sends a content request through the SDK's network layer: the config's body and parameters, signed headers. */
public final class RequestExecutor extends NetRequest {
    private final RequestConfig config;
    private Request<?> sent;

    public RequestExecutor(RequestConfig config) {
        super(config.request);
        this.config = config;
    }

    public void setListener(Response.Listener<JSONObject> listener) {
        mListener = listener;
    }

    public void setErrorListener(Response.ErrorListener listener) {
        mErrorListener = listener;
    }

    public void cancel() {
        if (sent != null) {
            sent.cancel();
        }
    }

    @Override
    protected Request<?> createRequest(String requestTag, JSONObject jsonRequest) {
        sent = super.createRequest(requestTag, jsonRequest);
        return sent;
    }

    @Override
    public JSONObject transformJson() {
        if (mRequestData == null) {
            mRequestData = new JSONObject();
        }
        if (config.requestParams != null) {
            for (Map.Entry<String, Object> entry : config.requestParams.entrySet()) {
                try {
                    mRequestData.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignored) {
                }
            }
        }
        return super.transformJson();
    }

    @Override
    public String transformHearer(boolean addCommon) throws JSONException {
        return super.transformHearer(addCommon);
    }
}
