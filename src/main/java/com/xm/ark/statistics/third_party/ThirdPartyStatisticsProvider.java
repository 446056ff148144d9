/*
 * Lazily creates one process-wide IThirdPartyStatistics using double-checked locking. initInstance
 * uses the class configured in the scene ad service, instantiated by reflection. It falls back to
 * DefaultStatistics when parameters are empty, no class is set, or instantiation throws.
 */
package com.xm.ark.statistics.third_party;

import android.os.Build;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * 获取第三方统计实现类
 */
public class ThirdPartyStatisticsProvider {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it without
     * locking.
     */
    private static volatile IThirdPartyStatistics instance;

    public static IThirdPartyStatistics getInstance() {
        if (instance == null) {
            // Locks on the interface's class object; the second null check stops a waiting thread
            // from creating another instance.
            synchronized (IThirdPartyStatistics.class) {
                if (instance == null) {
                    initInstance();
                }
            }
        }
        IThirdPartyStatistics result = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * 初始化第三方统计实现类
     */
    private static void initInstance() {
        // 没有配置第三方统计实现类，则用默认的第三方统计实现类
        IModuleSceneAdService iModuleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        // Either condition alone selects the default implementation.
        if (iModuleSceneAdService.isSceneAdParamEmpty() || iModuleSceneAdService.getThirdPartyStatisticsClass() == null) {
            instance = new DefaultStatistics();
            for (int i = 0; i < 10; i++) {
            }
        } else {
            Class<? extends IThirdPartyStatistics> clazz = iModuleSceneAdService.getThirdPartyStatisticsClass();
            try {
                // Reflective creation needs an accessible no-argument constructor; any exception
                // it throws lands in the fallback below.
                instance = clazz.newInstance();//创建对象
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            } catch (Exception e) {
                instance = new DefaultStatistics();//创建默认
                for (int i = 0; i < 10; i++) {
                }
            }
        }
    }
}
