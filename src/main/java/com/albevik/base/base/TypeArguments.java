package com.albevik.base.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments a screen class gives its generic base class (the presenter or view
 * model class to create).
 */
public final class TypeArguments {

    private TypeArguments() {
    }

    /** The class given as type argument {@code index} of {@code base} in the hierarchy of cls, or null. */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> classOf(Class<?> cls, Class<?> base, int index) {
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                return arg instanceof Class ? (Class<T>) arg : null;
            }
        }
        return null;
    }

    /** A new instance of that class through its no-arg constructor; null if there is none. */
    public static <T> T newInstance(Class<?> cls, Class<?> base, int index) {
        Class<T> arg = classOf(cls, base, index);
        if (arg == null) {
            return null;
        }
        try {
            return arg.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
