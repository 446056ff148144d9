package com.xm.ark.adcore.core;

import android.app.Application;

/**
 * The ad SDK's entry: the app starts it with its {@link SceneAdParams}, and the SDK's parts read the
 * application and the settings from here.
 */
public final class AdSdkManager {
    private static Application application;
    private static SceneAdParams sceneAdParams;

    /**
     * Called back when the app has done what the SDK asked for (such as a login).
     */
    public interface DoneCallback {
    }

    private AdSdkManager() {
    }

    public static void initSdk(Application app, SceneAdParams params) {
        application = app;
        sceneAdParams = params;
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getSceneAdParams() {
        return sceneAdParams;
    }

    public static String getPrdid() {
        return sceneAdParams != null ? sceneAdParams.getPrdid() : null;
    }

    public static boolean isDebug() {
        return sceneAdParams != null && sceneAdParams.isDebug();
    }
}
