/*
 * Maps each of the nine primitive classes, void included, to its wrapper class and back, using two
 * unmodifiable maps filled once in the static initializer. isPrimitive and wrap both look types up
 * in the primitive-to-wrapper map.
 */
package com.syridex.zhaopin.utils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SyridexPrimitives {

    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER_TYPE;
    private static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE_TYPE;

    static {
        Map<Class<?>, Class<?>> primToWrap = new HashMap<>(16);
        Map<Class<?>, Class<?>> wrapToPrim = new HashMap<>(16);

        add(primToWrap, wrapToPrim, boolean.class, Boolean.class);
        add(primToWrap, wrapToPrim, byte.class, Byte.class);
        add(primToWrap, wrapToPrim, char.class, Character.class);
        add(primToWrap, wrapToPrim, double.class, Double.class);
        add(primToWrap, wrapToPrim, float.class, Float.class);
        add(primToWrap, wrapToPrim, int.class, Integer.class);
        add(primToWrap, wrapToPrim, long.class, Long.class);
        add(primToWrap, wrapToPrim, short.class, Short.class);
        add(primToWrap, wrapToPrim, void.class, Void.class);

        PRIMITIVE_TO_WRAPPER_TYPE = Collections.unmodifiableMap(primToWrap);
        WRAPPER_TO_PRIMITIVE_TYPE = Collections.unmodifiableMap(wrapToPrim);
    }

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private SyridexPrimitives() {

        throw new UnsupportedOperationException();
    }

    /**
     * Writes each pair in both directions so the two maps stay exact inverses.
     */
    private static void add(Map<Class<?>, Class<?>> forward
            , Map<Class<?>, Class<?>> backward
            , Class<?> key
            , Class<?> value) {
        forward.put(key, value);
        backward.put(value, key);
    }

    /**
     * True only for primitive Class objects such as int.class. Wrapper classes like Integer.class
     * and any other kind of Type give false.
     */
    public static boolean isPrimitive(Type type) {

        return PRIMITIVE_TO_WRAPPER_TYPE.containsKey(type);
    }

    /**
     * Returns the wrapper for a primitive, so int.class gives Integer.class, and returns any other
     * class unchanged, so String.class gives String.class. The unchecked cast holds because the
     * map pairs each primitive with its own wrapper.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> wrap(Class<T> type) {
        Class<T> wrapped = (Class<T>) PRIMITIVE_TO_WRAPPER_TYPE.get(type);
        return (wrapped == null) ? type : wrapped;
    }
}
