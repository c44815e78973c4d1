/*
 * Stand-in for the component router's ModuleApplicationImpl (not served): the base of each module's
 * generated application class. Component.init creates the modules in the order of getPriority,
 * highest first; onCreate fills the module's list through initList.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

public abstract class ModuleApplicationImpl {

    private Application application;

    public void initList() {
    }

    public abstract String getHost();

    public int getPriority() {
        return 0;
    }

    public void onCreate(Application application) {
        this.application = application;
        initList();
    }

    public void onDestroy() {
        application = null;
    }
}
