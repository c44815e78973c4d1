/*
 * Stand-in for the component router's Config (not served): the settings handed to Component.init,
 * built with Config.with(application)...build(). Of the router settings only the application and
 * autoRegisterModule take effect here, as the app uses the framework only to find its services.
 */
package com.xiaojinzi.component;

import android.app.Application;

public class Config {

    private final Application application;
    private final String defaultScheme;
    private final boolean useRouteRepeatCheckInterceptor;
    private final long routeRepeatCheckDuration;
    private final boolean tipWhenUseApplication;
    private final long notifyModuleChangedDelayTime;
    private final boolean optimizeInit;
    private final boolean autoRegisterModule;

    private Config(Builder builder) {
        application = builder.application;
        defaultScheme = builder.defaultScheme;
        useRouteRepeatCheckInterceptor = builder.useRouteRepeatCheckInterceptor;
        routeRepeatCheckDuration = builder.routeRepeatCheckDuration;
        tipWhenUseApplication = builder.tipWhenUseApplication;
        notifyModuleChangedDelayTime = builder.notifyModuleChangedDelayTime;
        optimizeInit = builder.optimizeInit;
        autoRegisterModule = builder.autoRegisterModule;
    }

    public static Builder with(Application application) {
        return new Builder(application);
    }

    public Application getApplication() {
        return application;
    }

    public boolean isAutoRegisterModule() {
        return autoRegisterModule;
    }

    public static class Builder {
        private final Application application;
        private String defaultScheme = "router";
        private boolean useRouteRepeatCheckInterceptor = true;
        private long routeRepeatCheckDuration = 1000;
        private boolean tipWhenUseApplication = true;
        private long notifyModuleChangedDelayTime;
        private boolean optimizeInit;
        private boolean autoRegisterModule;

        private Builder(Application application) {
            if (application == null) {
                throw new NullPointerException("application");
            }
            this.application = application;
        }

        public Builder defaultScheme(String defaultScheme) {
            this.defaultScheme = defaultScheme;
            return this;
        }

        public Builder useRouteRepeatCheckInterceptor(boolean use) {
            this.useRouteRepeatCheckInterceptor = use;
            return this;
        }

        public Builder routeRepeatCheckDuration(long duration) {
            this.routeRepeatCheckDuration = duration;
            return this;
        }

        public Builder tipWhenUseApplication(boolean tip) {
            this.tipWhenUseApplication = tip;
            return this;
        }

        public Builder notifyModuleChangedDelayTime(long delayTime) {
            this.notifyModuleChangedDelayTime = delayTime;
            return this;
        }

        public Builder optimizeInit(boolean optimizeInit) {
            this.optimizeInit = optimizeInit;
            return this;
        }

        public Builder autoRegisterModule(boolean autoRegisterModule) {
            this.autoRegisterModule = autoRegisterModule;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
