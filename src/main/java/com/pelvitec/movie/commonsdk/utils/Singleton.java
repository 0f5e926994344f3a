/*
 * Caches one instance per class in a static map, building it on the first request through the
 * declared no-argument constructor, private ones included; getSingleton is synchronized, so
 * concurrent first calls build just one.
 */
package com.pelvitec.movie.commonsdk.utils;

import java.util.HashMap;
import java.util.Map;

/** One shared instance per class, made with its no-argument constructor on first use. */
public final class Singleton {

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private Singleton() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getSingleton(Class<T> clazz) {
        Object instance = INSTANCES.get(clazz);
        if (instance == null) {
            try {
                java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't make " + clazz.getName(), e);
            }
            // The instance is stored only after construction succeeds, so a failed build is tried
            // again on the next call.
            INSTANCES.put(clazz, instance);
        }
        return (T) instance;
    }
}
