package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.ApiHelper;
import com.obraren.tool.network.core.RequestHandle;
import com.obraren.tool.network.response.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP request: a url set with {@link #setUrl} is POSTed as a JSON body of the common
 * parameters ({@link ApiHelper#buildCommonParams}) and the added ones; a url set with
 * {@link #setJsonUrl} is fetched with GET. The JSON answer, read as the type that the callback declares,
 * goes to the {@link IResponse} on the main
 * thread; an HTTP error, a failed connection or a text answer that the declared type cannot hold goes to its
 * {@code onFailure}.
 */
public class RequestBuilder2 extends RequestBuilder implements Request2 {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final JSONObject params = new JSONObject();
    private String url;
    private boolean get;

    public void setUrl(String url) {
        this.url = url;
        this.get = false;
    }

    public void setJsonUrl(String url) {
        this.url = url;
        this.get = true;
    }

    @Override
    public Request2 addParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /** The type that the callback declares for its answer ({@code IResponse<X>}), or null. */
    private static Type answerType(IResponse<?> callback) {
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                Type answer = ((ParameterizedType) type).getActualTypeArguments()[0];
                return answer instanceof TypeVariable ? null : answer;
            }
        }
        return null;
    }

    @Override
    public <T> RequestHandle request(IResponse<T> callback) {
        Request.Builder builder = new Request.Builder().url(url);
        if (!get) {
            JSONObject body = ApiHelper.buildCommonParams(Utils.getApp());
            try {
                for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    body.put(key, params.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            builder.post(RequestBody.create(JSON_TYPE, body.toString()));
        }
        Call call = CLIENT.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure("-1", String.valueOf(e.getMessage())));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    MAIN.post(() -> callback.onFailure(String.valueOf(response.code()), text));
                    return;
                }
                Object data;
                Type type = answerType(callback);
                try {
                    data = type != null ? JSON.parseObject(text, type) : JSON.parse(text);
                } catch (RuntimeException notJson) {
                    if (type != null && !(type instanceof Class && ((Class<?>) type).isInstance(text))) {
                        MAIN.post(() -> callback.onFailure(String.valueOf(response.code()), String.valueOf(notJson.getMessage())));
                        return;
                    }
                    data = text;
                }
                T result = (T) data;
                MAIN.post(() -> callback.onSuccess(result));
            }
        });
        return new RequestHandle(call);
    }
}
