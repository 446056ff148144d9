/*
 * Keeps a static registry of content modules keyed by interface canonical name. The static block
 * fills it once, when the class first loads, by creating an implementation for each module
 * interface. get looks a module up by its interface, and init passes the application and params to
 * every registered module. Because of this, registration is finished before either method can run.
 */
package com.xm.ark.content.base.module;

import android.app.Application;

import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.base.ContentParams;

import java.util.Hashtable;
import java.util.Map;

public final class Module {
    /**
     * Hashtable is synchronized and rejects null keys and values, which is why registerModule only
     * stores an instance that was created.
     */
    private static final Map<String, IContentModule> modules = new Hashtable<>();

    static {
        // Each interface is paired with an implementation class name from StringLookup; an
        // interface whose class cannot be created is left out of the map.
        registerModule(IContentBaseModule.class.getCanonicalName(), StringLookup.lookup(""));
        registerModule(IXiaomanNovelModule.class.getCanonicalName(), StringLookup.lookup(""));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringLookup.lookup(""));
        registerModule(IBaiduModule.class.getCanonicalName(), StringLookup.lookup(""));
        registerModule(ICsjModule.class.getCanonicalName(), StringLookup.lookup(""));
        registerModule(ICsjNovelModule.class.getCanonicalName(), StringLookup.lookup(""));
        registerModule(IKsModule.class.getCanonicalName(), StringLookup.lookup(""));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringLookup.lookup(""));
    }

    /**
     * The lookup key is the canonical name, matching what registerModule stores. An interface that
     * was never registered gives null, so callers must handle a missing module.
     */
    public static <T extends IContentModule> T get(Class<T> cls) {
        IContentModule iContentModule = modules.get(cls.getCanonicalName());
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return (T) iContentModule;
    }

    /**
     * Hashtable iteration follows hash order, not registration order, so modules must not depend
     * on being initialised before one another.
     */
    public static void init(Application application, ContentParams contentParams) {
        for (Map.Entry<String, IContentModule> next : modules.entrySet()) {
            IContentModule iContentModule = next.getValue();
            if (iContentModule != null) {
                iContentModule.init(application, contentParams);
            }
        }
    }

    // Instantiates the implementation class; falls back to the interface name plus a suffix
    private static void registerModule(String interfaceName, String implClassName) {
        IContentModule iContentModule = null;
        try {
            // Needs an accessible no-arg constructor. A missing class, a failing constructor or a
            // type that is not an IContentModule all throw here and lead to the fallback below.
            iContentModule = (IContentModule) Class.forName(implClassName).newInstance();
        } catch (Exception e) {
            try {
                // Second attempt builds the class name from the interface's canonical name plus a
                // suffix from StringLookup.
                iContentModule = (IContentModule) Class.forName(interfaceName + StringLookup.lookup("")).newInstance();
            } catch (Exception e2) {
                // If both attempts fail, the interface stays unregistered and get returns null for
                // it.
                iContentModule = null;
            }
        }
        if (iContentModule != null) {
            modules.put(interfaceName, iContentModule);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
