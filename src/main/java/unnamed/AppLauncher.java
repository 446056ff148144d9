package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.ApiHelper;
import com.obraren.tool.network.response.IResponse;
import com.xm.ark.adcore.core.AdSdkManager;

/**
 * The app's launch and user side: the launch controller (its start, the saved group info), and, once
 * started, the activation report, the remote config, the activation state and the user's registration,
 * each asked from the app server (their paths are hidden, so each asks the base url).
 */
public final class AppLauncher {
    private static final String TAG = "AppLauncher";
    private static Controller controller;
    private static AppLauncher instance;

    private AppLauncher() {
    }

    /** The first start of the process: makes the launch controller and starts the SDK lightweight, before the consent. */
    public static void preInit() {
        getController();
        AdSdkManager.initWithDefaults(Utils.getApp(), true);
    }

    /** After the user's consent: the launch and user calls become available. */
    public static void init() {
        if (instance == null) {
            instance = new AppLauncher();
        }
    }

    public static AppLauncher getInstance() {
        return instance;
    }

    public static synchronized Controller getController() {
        if (controller == null) {
            controller = new Controller();
        }
        return controller;
    }

    private static <T> void send(IResponse<T> callback) {
        try {
            ((RequestBuilder2) ApiHelper.buildRequest(ApiHelper.getFullUrl(""))).request(callback);
        } catch (IllegalArgumentException e) {
            // the request's common parameters are encrypted with a hidden (empty) key (README)
            Log.w(TAG, "launch request not sent", e);
            callback.onFailure("-1", String.valueOf(e.getMessage()));
        }
    }

    public void reportActivation(IResponse<Object> callback) {
        send(callback);
    }

    public void fetchRemoteConfig(IResponse<JSONObject> callback) {
        send(callback);
    }

    public void queryActivationState(Context context, IResponse<Boolean> callback) {
        send(callback);
    }

    public void register(Context context, boolean login, String channel, boolean reviewMode, IResponse<Object> callback) {
        send(callback);
    }

    public void syncUserInfo(Context context) {
        send(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.w(TAG, "user info not synced: " + code + " " + msg);
            }
        });
    }

    /** The launch controller: started once with the Application, started again until it has the group info. */
    public static final class Controller {
        private Application application;
        private String groupInfo;

        public void init(Application app) {
            application = app;
        }

        public void saveGroupInfo(String json) {
            groupInfo = json;
        }

        public void retryInit(Application app) {
            if (application == null && app != null) {
                init(app);
            }
        }
    }
}
