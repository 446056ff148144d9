/*
 * Resolves ARouter service providers by route path through one lazily created, process-wide
 * instance, and keeps each resolved instance in a map so later lookups skip navigation. Each typed
 * getter passes a decoded path to the generic getProvider, which checks the cache, navigates on a
 * miss and stores the result. getMainService and getWebService substitute a do-nothing
 * implementation when lookup yields null, while the other getters hand null straight to callers.
 * getConfig bypasses the cache and delegates to the separate RouterProvider singleton.
 */
package com.obraren.tool.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.callshow.StringDecoder;

import java.util.HashMap;

import unnamed.AdInitConfig;
import unnamed.AdProvider;
import unnamed.AppConfigProvider;
import unnamed.ConfigService;
import unnamed.NotifyProvider;
import unnamed.ProviderService;
import unnamed.ShareService;
import unnamed.UserService;

public class RouterManager {
    /**
     * Keyed by route path and filled only when navigation does not throw; a null result from
     * navigation is stored too, so containsKey makes later calls return that null without
     * navigating again.
     */
    private HashMap<String, IProvider> providerCache = new HashMap<>();

    private static volatile RouterManager instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static RouterManager getInstance() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                if (instance == null) {
                    instance = new RouterManager();
                }
            }
        }
        return instance;
    }


    public RouterProvider.AppService getConfig() {
        return RouterProvider.getInstance().getService();
    }

    @Nullable
    public UserService getUserService() {
       return getProvider(StringDecoder.decode(""));
    }

    /**
     * The return type is inferred from the caller's assignment and the cast is unchecked, so a
     * provider of the wrong type surfaces as a ClassCastException at the caller. A null or empty
     * name returns null without touching the cache.
     */
    public <T extends IProvider > T getProvider(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if(providerCache.containsKey(name)){
            return (T) providerCache.get(name);
        }
        IProvider provider = null;
        try {
            // Navigation exceptions are printed and leave provider null, and nothing is cached for
            // that name, so the next call tries again.
            provider = (IProvider) ARouter.getInstance().build(name).navigation();

            providerCache.put(name,provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) provider;
    }



    @Nullable
    public ShareService getShareService() {
        return getProvider(StringDecoder.decode(""));
    }


    @Nullable
    public NotifyProvider getPayService() {
        return getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public AdProvider getMainService() {
        AdProvider provider = getProvider(StringDecoder.decode(""));
        // When no provider resolves, callers get an implementation whose methods do nothing, so
        // they can call init, preload and setup without a null check.
        return provider != null ? provider : new AdProvider() {
            @Override
            public void init(Context context) {

            }
            @Override
            public void preload() {

            }

            @Override
            public void setup(Context context, AdInitConfig config) {

            }
        };
    }

    @Nullable
    public ConfigService getConfigService() {
        return getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public AppConfigProvider getProductService() {
        return getProvider(StringDecoder.decode(""));
    }

    @Nullable
    public ProviderService getWebService() {
        ProviderService provider = getProvider(StringDecoder.decode(""));
        // Same fallback as getMainService: both init methods do nothing when no real provider
        // resolves.
        return provider != null ? provider : new ProviderService() {

            @Override
            public void init(Context context) {

            }

            @Override
            public void init2(Context context) {

            }
        };
    }
}
