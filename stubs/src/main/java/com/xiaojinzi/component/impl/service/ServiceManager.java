/*
 * Stand-in for the component router's ServiceManager (not served): a registry of service
 * implementations keyed by their interface, and optionally a name. Modules register a Callable for
 * each service when they are created; get asks the Callable for the instance, or gives null when
 * nothing is registered.
 */
package com.xiaojinzi.component.impl.service;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {

    private static final Map<Class<?>, Callable<?>> SERVICES = new ConcurrentHashMap<>();
    private static final Map<String, Callable<?>> NAMED_SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void register(Class<T> tClass, Callable<? extends T> callable) {
        SERVICES.put(tClass, callable);
    }

    public static <T> void register(Class<T> tClass, String name, Callable<? extends T> callable) {
        NAMED_SERVICES.put(tClass.getName() + "#" + name, callable);
    }

    public static void unregister(Class<?> tClass) {
        SERVICES.remove(tClass);
    }

    public static void unregister(Class<?> tClass, String name) {
        NAMED_SERVICES.remove(tClass.getName() + "#" + name);
    }

    public static <T> T get(Class<T> tClass) {
        return build(tClass, SERVICES.get(tClass));
    }

    public static <T> T get(Class<T> tClass, String name) {
        return build(tClass, NAMED_SERVICES.get(tClass.getName() + "#" + name));
    }

    private static <T> T build(Class<T> tClass, Callable<?> callable) {
        if (callable == null) {
            return null;
        }
        try {
            return tClass.cast(callable.call());
        } catch (Exception e) {
            throw new IllegalStateException("service " + tClass.getName() + " failed to build", e);
        }
    }
}
