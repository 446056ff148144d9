package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.ApiHelper;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.ContentSdk;
import com.xm.ark.content.base.ContentParams;

/**
 * The app's launch and user side: the launch controller (its start, the saved group info), and, once
 * started, the activation report, the remote config, the activation state and the user's registration,
 * each asked from the app server (their paths are hidden, so each asks the base url). The app hands it its
 * {@link ApiCallbacks} ({@link #setApiCallbacks}), which start the SDKs before and after the user's consent and
 * answer the remote config and activation state requests.
 */
public final class AppLauncher {
    private static final String TAG = "AppLauncher";
    private static Controller controller;
    private static AppLauncher instance;
    private static ApiCallbacks callbacks;

    private AppLauncher() {
    }

    /** The first start of the process: makes the launch controller and starts the SDK lightweight, before the consent. */
    public static void preInit() {
        getController();
        Application app = Utils.getApp();
        callbacks.setPrivacy(app, true);
        if (hasConfigService()) {
            callbacks.setDebug(app, true);
        }
    }

    /** After the user's consent: the launch and user calls become available, and the SDKs start for good. */
    public static void init() {
        if (instance != null) {
            return;
        }
        instance = new AppLauncher();
        Application app = Utils.getApp();
        if (!AdSdkManager.isSdkInitialized()) {
            callbacks.setPrivacy(app, false);
        }
        if (hasConfigService()) {
            callbacks.setDebug(app, false);
            callbacks.initAnalytics(app);
        }
        callbacks.initAdSdk(app);
        callbacks.initSdk(app);
        run("group info", () -> callbacks.initLog(app));
        run("config sync", () -> callbacks.release());
        run("device report", () -> callbacks.startService(app));
        // the content SDK asks the ad module for its server; that module's class name is hidden (README), and
        // without it the SDK's key update would stop its work thread
        if (ModuleService.getService(IModuleSceneAdService.class) != null) {
            ContentSdk.init(app, ContentParams.newBuilder().build());
        } else {
            Log.w(TAG, "no ad module: content SDK not started");
        }
    }

    public static void setApiCallbacks(ApiCallbacks apiCallbacks) {
        callbacks = apiCallbacks;
    }

    /**
     * Bugly and Umeng read their keys from the config service, whose route is hidden (README): without it
     * their tasks would stop the process later, on their own threads.
     */
    private static boolean hasConfigService() {
        boolean found = RouterManager.getInstance().getConfigService() != null;
        if (!found) {
            Log.w(TAG, "no config service: Bugly and Umeng not started");
        }
        return found;
    }

    /** Runs a start step; the hidden strings stop some of them (README): that one is logged, the start goes on. */
    private static void run(String step, Runnable task) {
        try {
            task.run();
        } catch (IllegalArgumentException | ClassCastException e) {
            Log.w(TAG, step + " stopped", e);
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
        ask(() -> ((RequestBuilder2) ApiHelper.buildRequest(ApiHelper.getFullUrl(""))).request(callback), callback);
    }

    public void reportActivation(IResponse<Object> callback) {
        send(callback);
    }

    public void fetchRemoteConfig(IResponse<JSONObject> callback) {
        ask(() -> callbacks.fetchConfig(callback), callback);
    }

    public void queryActivationState(Context context, IResponse<Boolean> callback) {
        ask(() -> callbacks.checkInstalled(callback), callback);
    }

    private static void ask(Runnable request, IResponse<?> callback) {
        try {
            request.run();
        } catch (IllegalArgumentException e) {
            // the request's common parameters are encrypted with a hidden (empty) key (README)
            Log.w(TAG, "launch request not sent", e);
            callback.onFailure("-1", String.valueOf(e.getMessage()));
        }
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
