/*
 * Wraps one object and finds its fields and methods by name, searching the runtime class first and
 * then each superclass, and making the member accessible before use. Reading a field or calling a
 * method wraps the result in a new instance, so steps chain down an object graph. Setting a field
 * returns the same wrapper, and get() ends a chain with the current object. A name found on no
 * class, and the checked reflective exceptions, surface as IllegalArgumentException.
 */
package com.pelvitec.movie.commonsdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads and writes fields and calls methods by name, private ones and those of superclasses
 * included: {@code reflect(obj).field("name").get()}, {@code reflect(obj).method("m", args).get()}.
 */
public final class ReflectUtils {

    /**
     * The current target; after a field read or method call it is that result, which may be null,
     * and get() then yields null.
     */
    private final Object object;

    private ReflectUtils(Object object) {
        this.object = object;
    }

    public static ReflectUtils reflect(Object object) {
        return new ReflectUtils(object);
    }

    public static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Wraps the field's value. */
    public ReflectUtils field(String name) {
        try {
            // The search starts at the runtime class, so a subclass field hides a superclass field
            // of the same name.
            return reflect(findField(name).get(object));
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Sets the field and answers this. */
    public ReflectUtils field(String name, Object value) {
        try {
            findField(name).set(object, value);
            return this;
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Calls the method whose parameters take the arguments, and wraps what it returns. */
    public ReflectUtils method(String name, Object... args) {
        // A null varargs array counts as no arguments, so only zero-parameter methods can match.
        Object[] arguments = args == null ? new Object[0] : args;
        // The first method whose parameters accept the arguments is called. getDeclaredMethods
        // returns methods in no set order, so when two overloads in one class both accept the
        // arguments, either may run.
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && accepts(m.getParameterTypes(), arguments)) {
                    try {
                        m.setAccessible(true);
                        // An exception thrown by the target arrives as InvocationTargetException,
                        // a ReflectiveOperationException, so it is rethrown as
                        // IllegalArgumentException.
                        return reflect(m.invoke(object, arguments));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no method " + name + " on " + object.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    private Field findField(String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("no field " + name + " on " + object.getClass().getName());
    }

    /**
     * Null fits any reference parameter but no primitive one, and a boxed argument fits its
     * primitive through wrap; for example, Integer 5 fits an int parameter but not a long one.
     */
    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null) {
                if (types[i].isPrimitive()) return false;
            } else if (!wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
