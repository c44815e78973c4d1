/*
 * The registry of optional plugin modules: registerPresenterPlugin creates a module's entry class
 * by name (a ReflectException when the module is not in the app) and records the plugins it
 * serves; getPlugin gives the one registered for an interface, or null.
 */
package com.selnotro.atwork.infrastructure.plugin;

import com.selnotro.atwork.infrastructure.Presenter;
import com.selnotro.atwork.infrastructure.utils.reflect.Reflect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WorkplusPluginCore {

    private static final Map<Class<? extends WorkplusPlugin>, WorkplusPlugin> PLUGINS = new ConcurrentHashMap<>();

    public static void registerPresenterPlugin(String presenterClassName) {
        Presenter.BasePresenter presenter = Reflect.on(presenterClassName).create().get();
        Map<Class<? extends WorkplusPlugin>, WorkplusPlugin> plugins = presenter.getWorkplusPlugin();
        if (plugins != null) {
            PLUGINS.putAll(plugins);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends WorkplusPlugin> T getPlugin(Class<T> pluginClass) {
        return (T) PLUGINS.get(pluginClass);
    }
}
