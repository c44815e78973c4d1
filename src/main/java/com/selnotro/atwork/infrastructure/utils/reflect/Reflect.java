/*
 * Fluent reflection over a class or an object: create an instance, call a method, read a field,
 * private members and those of super classes included. Every failure is a ReflectException.
 */
package com.selnotro.atwork.infrastructure.utils.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Wraps a class, and an instance when there is one, so calls can be chained: on picks the target,
 * create and call wrap their results, and get unwraps the object or reads a field. Members are
 * matched by name and by the count and types of the arguments. Lookups walk from the class up
 * through its super classes, so a subclass's member is found first. Access checks are lifted with
 * setAccessible. Each failure is rethrown as a ReflectException, with the member's own exception
 * as the cause when it threw.
 */
public class Reflect {

    private final Class<?> type;
    private final Object object;

    private Reflect(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static Reflect on(String className) {
        try {
            return new Reflect(Class.forName(className), null);
        } catch (ClassNotFoundException | LinkageError e) {
            // LinkageError covers a class that is found but fails to load or initialise.
            throw new ReflectException("class not found: " + className, e);
        }
    }

    public static Reflect on(Object object) {
        // A null object, for example a null result of call, is wrapped as Object.class with no
        // instance.
        return new Reflect(object == null ? Object.class : object.getClass(), object);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    public Reflect create(Object... args) {
        // Only this class's own constructors are searched. The first one that matches, in
        // getDeclaredConstructors order, is used, so overloads that fit the arguments equally can
        // pick either.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (matches(constructor.getParameterTypes(), args)) {
                try {
                    constructor.setAccessible(true);
                    return on(constructor.newInstance(args));
                } catch (InvocationTargetException e) {
                    throw new ReflectException("constructor of " + type.getName() + " failed", e.getCause());
                } catch (ReflectiveOperationException | RuntimeException e) {
                    throw new ReflectException("cannot create " + type.getName(), e);
                }
            }
        }
        throw new ReflectException("no constructor of " + type.getName() + " takes these arguments");
    }

    /**
     * Calls the method on the object, or the static method when this wraps a class. A void
     * method gives back this Reflect.
     */
    public Reflect call(String name, Object... args) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.getName().equals(name) || !matches(method.getParameterTypes(), args)) {
                    continue;
                }
                // Without an instance only static methods qualify, and an instance method of that
                // name is skipped rather than invoked on null.
                if (object == null && !Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    Object result = method.invoke(object, args);
                    // call("toString") wraps the returned string. A void setter returns this, so
                    // further calls go to the same object.
                    return method.getReturnType() == void.class ? this : on(result);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers see the exception the method threw
                    // as the cause.
                    throw new ReflectException(name + " failed", e.getCause());
                } catch (ReflectiveOperationException | RuntimeException e) {
                    throw new ReflectException("cannot call " + name, e);
                }
            }
        }
        throw new ReflectException("no method " + name + " on " + type.getName() + " takes these arguments");
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String fieldName) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                // Static fields are read without a receiver, so they work on a class-only wrapper.
                // An instance field read there throws and is reported as "cannot read".
                return (T) field.get(Modifier.isStatic(field.getModifiers()) ? null : object);
            } catch (NoSuchFieldException e) {
                // try the super class
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new ReflectException("cannot read " + fieldName, e);
            }
        }
        throw new ReflectException("no field " + fieldName + " on " + type.getName());
    }

    private static boolean matches(Class<?>[] parameterTypes, Object[] args) {
        if (parameterTypes.length != args.length) {
            return false;
        }
        for (int i = 0; i < parameterTypes.length; i++) {
            // Parameters are boxed before the check, so an Integer fits an int parameter. There is
            // no widening: an Integer does not fit long.
            if (args[i] != null && !box(parameterTypes[i]).isInstance(args[i])) {
                return false;
            }
            // null fits any reference parameter but never a primitive one.
            if (args[i] == null && parameterTypes[i].isPrimitive()) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
