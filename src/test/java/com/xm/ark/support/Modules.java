package com.xm.ark.support;

import com.xm.ark.base.services.ModuleService;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Test help: ModuleService finds no module (their class names are hidden), so a test hands it the ones it needs.
 */
public final class Modules {
    private Modules() {
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map() throws ReflectiveOperationException {
        Field field = ModuleService.class.getDeclaredField("sModuleServiceMap");
        field.setAccessible(true);
        return (Map<String, Object>) field.get(null);
    }

    public static void put(Class<?> type, Object service) throws ReflectiveOperationException {
        map().put(type.getCanonicalName(), service);
    }

    public static void clear() throws ReflectiveOperationException {
        map().clear();
    }

    /** A module that answers the named methods with the given values and every other call with false, 0 or null. */
    @SuppressWarnings("unchecked")
    public static <T> T answering(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return false;
            }
            if (r == int.class || r == long.class || r == double.class || r == float.class) {
                return r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : r == double.class ? (Object) 0d : (Object) 0f;
            }
            return null;
        });
    }
}
