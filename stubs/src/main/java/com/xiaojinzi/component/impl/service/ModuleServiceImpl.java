/*
 * Stand-in for the component router's ModuleServiceImpl (not served): the base of each module's
 * generated service registration. Component.init calls onCreate, where a module registers its
 * services with ServiceManager; onDestroy takes them off again.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

public abstract class ModuleServiceImpl {

    private Application application;

    public void onCreate(Application application) {
        this.application = application;
    }

    public void onDestroy() {
        application = null;
    }

    public abstract String getHost();
}
