package com.xm.ark.utils;

import java.lang.reflect.Field;

/**
 * Reads a field of an object by name, as declared in the given class (private fields too).
 */
public final class FieldHelp {

    private FieldHelp() {
    }

    public static Object getField(Object target, Class<?> declaringClass, String name) throws Exception {
        Field field = declaringClass.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
