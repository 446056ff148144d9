package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (not served): a WebView whose page calls Java objects. The page calls
 * {@code _dsbridge.call(name, args)}, where name is "method" or "namespace.method" and args is
 * {@code {"data": value, "_dscbstub": callbackName}}. The {@code @JavascriptInterface} method of that name on an
 * added object runs with the data; one that also takes a {@link CompletionHandler} answers later through the
 * page's callback, the others answer at once ({@code {"code": 0, "data": answer}}).
 */
public class DWebView extends WebView {
    private final Map<String, List<Object>> objects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.computeIfAbsent(namespace == null ? "" : namespace, key -> new ArrayList<>()).add(object);
    }

    public boolean checkMethod(String name) {
        return find(name) != null;
    }

    private Object[] find(String name) {
        int dot = name.lastIndexOf('.');
        List<Object> candidates = objects.get(dot < 0 ? "" : name.substring(0, dot));
        if (candidates == null) {
            return null;
        }
        for (Object object : candidates) {
            for (Method method : object.getClass().getMethods()) {
                if (method.getName().equals(name.substring(dot + 1)) && method.isAnnotationPresent(JavascriptInterface.class)) {
                    return new Object[]{object, method};
                }
            }
        }
        return null;
    }

    private void callback(String stub, Object value, boolean last) {
        String answer = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value));
        String script = "try{" + stub + "(" + answer + ");" + (last ? "delete window." + stub + ";" : "") + "}catch(e){}";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    /** The object that the page reaches as {@code _dsbridge}. */
    public class Bridge {
        @JavascriptInterface
        public String call(String name, String argsJson) {
            JSONObject answer = new JSONObject();
            try {
                Object[] target = find(name);
                if (target == null) {
                    return answer.put("code", -1).put("data", "no method " + name).toString();
                }
                JSONObject args = new JSONObject(argsJson == null ? "{}" : argsJson);
                Object data = args.opt("data");
                String stub = args.optString("_dscbstub", null);
                Method method = (Method) target[1];
                Class<?>[] types = method.getParameterTypes();
                Object arg = types.length > 0 && types[0].isInstance(data) ? data : null;
                if (types.length == 2) {
                    method.invoke(target[0], arg, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            if (stub != null) callback(stub, retValue, true);
                        }

                        @Override
                        public void setProgressData(Object value) {
                            if (stub != null) callback(stub, value, false);
                        }
                    });
                    return answer.put("code", 0).toString();
                }
                Object result = types.length == 0 ? method.invoke(target[0]) : method.invoke(target[0], arg);
                return answer.put("code", 0).put("data", result).toString();
            } catch (InvocationTargetException e) {
                return "{\"code\":-1,\"data\":" + JSONObject.quote(String.valueOf(e.getCause())) + "}";
            } catch (Exception e) {
                return "{\"code\":-1,\"data\":" + JSONObject.quote(String.valueOf(e)) + "}";
            }
        }
    }
}
