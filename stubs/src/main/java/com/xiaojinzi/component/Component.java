/*
 * Stand-in for the component router's Component (not served). The app uses the framework only to
 * find its services: init creates every module's generated application class and service
 * registration (com.xiaojinzi.component.impl.application.*ModuleAppGeneratedDefault and
 * com.xiaojinzi.component.impl.service.*ServiceGenerated), highest priority first, so that
 * ServiceManager.get finds what the modules register. With autoRegisterModule on, the modules are
 * found by listing those two packages on the class path, as no build plugin lists them here.
 */
package com.xiaojinzi.component;

import android.app.Application;

import com.xiaojinzi.component.impl.application.ModuleApplicationImpl;
import com.xiaojinzi.component.impl.service.ModuleServiceImpl;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class Component {

    private static final String APPLICATION_PACKAGE = "com.xiaojinzi.component.impl.application";
    private static final String SERVICE_PACKAGE = "com.xiaojinzi.component.impl.service";

    private static Config config;
    private static boolean debug;
    private static final List<ModuleApplicationImpl> MODULE_APPLICATIONS = new ArrayList<>();
    private static final List<ModuleServiceImpl> MODULE_SERVICES = new ArrayList<>();

    private Component() {
    }

    /**
     * The debug flag of the last init.
     */
    public static boolean isDebug() {
        return debug;
    }

    /**
     * Creates the modules; a second call first destroys the modules of the first one.
     */
    public static synchronized void init(boolean isDebug, Config config) {
        if (config == null) {
            throw new NullPointerException("config");
        }
        destroyModules();
        Component.config = config;
        Component.debug = isDebug;
        if (!config.isAutoRegisterModule()) {
            return;
        }
        Application application = config.getApplication();
        ClassLoader loader = Component.class.getClassLoader();

        for (Class<?> clazz : findClasses(loader, APPLICATION_PACKAGE, "ModuleAppGeneratedDefault")) {
            MODULE_APPLICATIONS.add((ModuleApplicationImpl) newInstance(clazz));
        }
        Collections.sort(MODULE_APPLICATIONS, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        for (Class<?> clazz : findClasses(loader, SERVICE_PACKAGE, "ServiceGenerated")) {
            MODULE_SERVICES.add((ModuleServiceImpl) newInstance(clazz));
        }

        for (ModuleApplicationImpl module : MODULE_APPLICATIONS) {
            module.onCreate(application);
        }
        for (ModuleServiceImpl module : MODULE_SERVICES) {
            module.onCreate(application);
        }
    }

    private static void destroyModules() {
        for (ModuleServiceImpl module : MODULE_SERVICES) {
            module.onDestroy();
        }
        for (ModuleApplicationImpl module : MODULE_APPLICATIONS) {
            module.onDestroy();
        }
        MODULE_SERVICES.clear();
        MODULE_APPLICATIONS.clear();
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("module " + clazz.getName() + " cannot be created", e);
        }
    }

    /**
     * The top-level classes of the package whose names end with the suffix, from class folders and
     * jars alike, in name order.
     */
    private static List<Class<?>> findClasses(ClassLoader loader, String packageName, String suffix) {
        String path = packageName.replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) {
                        for (String file : files) {
                            addName(names, packageName, file, suffix);
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(path + "/") && entry.indexOf('/', path.length() + 1) < 0) {
                            addName(names, packageName, entry.substring(path.length() + 1), suffix);
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot list " + packageName, e);
        }

        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name, true, loader));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }

    private static void addName(TreeSet<String> names, String packageName, String file, String suffix) {
        if (file.endsWith(suffix + ".class") && file.indexOf('$') < 0) {
            names.add(packageName + "." + file.substring(0, file.length() - ".class".length()));
        }
    }
}
