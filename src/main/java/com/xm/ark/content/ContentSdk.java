/*
 * Holds the SDK's one-time setup and its global ContentApi. init checks the Application, runs
 * extra checks when debug logging is on, sets up modules, logging and the network controller, and
 * then publishes a ContentApiImpl. api returns that instance, or a fresh no-op DefaultContentApi
 * before init has succeeded.
 */
package com.xm.ark.content;

import android.app.Application;

import androidx.annotation.NonNull;

import com.content.ContentApiImpl;
import com.quavafen.callshow.StringLookup;
import com.xm.ark.adcore.core.AdCoreEnvironment;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentParams;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.ContentNetworkController;

/**
 * 内容 SDK 接口，控制入口。
 *
 */
public final class ContentSdk {

    /**
     * It is set before the debug checks, so a check that throws still blocks later init calls. An
     * invalid Application returns before it is set, so init can be retried.
     */
    private static boolean initialized;
    private static ContentApi instance;

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private ContentSdk() {
        throw new RuntimeException(ContentSdk.class.getSimpleName() + StringLookup.decode(""));
    }

    /**
     * 初始化接口，对外输出来源为 Application 对象
     *
     * @param application   Application 对象 参数不能为空
     * @param contentParams 参数
     */
    public static void init(Application application, ContentParams contentParams) {
        if (initialized) {
            ContentLog.e(StringLookup.decode(""));
            return;
        }

        if (!AdCoreEnvironment.isValidApplication(application)) {
            ContentLog.e(StringLookup.decode(""));
            return;
        }

        initialized = true;
        if (ContentLog.isDebug()) {
            // This throws only when the ad core is neither ready nor compatible.
            if (!AdCoreEnvironment.isCoreReady() && !AdCoreEnvironment.isCoreCompatible()){
                throw new RuntimeException(StringLookup.decode(""));
            }
            // 依赖的 SDK 版本检查
            if (ModuleService.getService(IModuleSceneAdService.class).getSDKVersionCode() < 22402) {
                ContentLog.notSupport(StringLookup.decode(""));
                throw new RuntimeException(StringLookup.decode(""));
            }
        }

        Module.init(application, contentParams);
        // A null contentParams passes false.
        ContentLog.debug(contentParams != null && contentParams.isDebug());

        // instance is assigned after Module.init, so api keeps returning defaults until setup has
        // finished.
        instance = new ContentApiImpl();
        ContentNetworkController.update(application);
    }

    @NonNull
    public static ContentApi api() {
        // Each call before init logs an error and creates a new default object.
        if (instance == null) {
            ContentLog.e(StringLookup.decode(""));
            return new ContentApi.DefaultContentApi();
        } else {
            return instance;
        }
    }

    /**
     * 获取信息流 SDK 版本号
     */
    public static int getVersionCode() {
        return 222;
    }

    /**
     * 获取信息流 SDK 版本名称
     */
    @NonNull
    public static String getVersionName() {
        return StringLookup.decode("");
    }
}
