/*
 * Keeps a static registry that maps each module interface's canonical name to an implementation
 * class name, then builds one instance per entry by reflection during init. Each instance gets the
 * Application through its own init before it is cached, and getService reads from that cache. If
 * the named implementation cannot be created, a default implementation named from the interface
 * name is tried instead. If that also fails, an IllegalStateException leaves init. getService only
 * finds instances after init has filled the cache.
 */
package com.xm.ark.base.services;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.base.IModuleService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.ErrorFormatter;

public class ModuleService {

    /**
     * Keys are interface canonical names and values are implementation class names. The static
     * block is the only code that fills this map.
     */
    private static final Map<String, String> sServiceNameMap = new HashMap<String, String>();
    /**
     * Filled only by init and keyed by the same canonical names, so getService can look up by
     * classType.getCanonicalName().
     */
    private static final Map<String, IModuleService> sModuleServiceMap = new HashMap<>();

    static {

        // getCanonicalName returns null for anonymous and local classes, so requireNonNull makes
        // such a key fail at class load rather than store a null key.
        sServiceNameMap.put(Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()),
                StringDecoder.decode(""));

        sServiceNameMap.put(Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()),
                StringDecoder.decode(""));

        sServiceNameMap.put(Objects.requireNonNull(IUserService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(ISupportService.class.getCanonicalName()), StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(ITuiaAdService.class.getCanonicalName()), StringDecoder.decode(""));
        //微信
        sServiceNameMap.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()),
                StringDecoder.decode(""));

        //阿里云登录
        sServiceNameMap.put(Objects.requireNonNull(IAliLoginService.class.getCanonicalName()),
                StringDecoder.decode(""));

        //内购
        sServiceNameMap.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()),
                StringDecoder.decode(""));

    }

    @NonNull
    public static <T extends IModuleService> T getService(Class<T> classType) {
        // An unregistered type, or a call made before init, finds nothing and returns null. The
        // cast below is unchecked because of erasure, so a wrong mapping only fails at the caller.
        IModuleService moduleService = sModuleServiceMap.get(classType.getCanonicalName());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return (T) moduleService;
    }

    public static void init(Application application) {
        // Any non-empty cache skips the loop, even one only partly filled by an earlier call that
        // threw.
        if (!sModuleServiceMap.isEmpty()) {
            return;
        }

        for (Map.Entry<String, String> entry : sServiceNameMap.entrySet()) {
            String moduleName = entry.getKey();
            String implClassName = entry.getValue();
            IModuleService moduleService;
            try {
                // Creating the instance needs a public no-arg constructor. Any Exception,
                // including a failed cast, falls through to the default-implementation attempt.
                Class clazz = Class.forName(implClassName);
                moduleService = (IModuleService) clazz.newInstance();
            } catch (Exception e) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                moduleService = tryGenerateDefaultImplement(moduleName);
            }
            // init runs before the instance is stored, so if it throws, that module stays out of
            // the cache and the loop stops.
            moduleService.init(application);
            sModuleServiceMap.put(moduleName, moduleService);
        }
    }

    @NonNull
    private static IModuleService tryGenerateDefaultImplement(String moduleName) {
        // The default class name is the result of ErrorFormatter.format on the module name, with a
        // decoded suffix appended.
        String defaultImplName = ErrorFormatter.format(moduleName)
                .append(StringDecoder.decode(""))
                .toString();
        IModuleService defaultImpl;
        int i;
        try {
            Class clazz = Class.forName(defaultImplName);
            defaultImpl = (IModuleService) clazz.newInstance();
            i = 0;
        } catch (Exception e) {
            e.printStackTrace();
            // The message joins decoded fragments with the default name, the module name and the
            // cause's message. Throwing ends the init loop, so modules not yet reached are never
            // created.
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode("")
                    + defaultImplName
                    + StringDecoder.decode("") + moduleName
                    + StringDecoder.decode("") + e.getMessage());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw exception;
        }
        for (; i < 10; i++) {
        }
        return defaultImpl;
    }

}
