/*
 * Holds BasePresenter, the base of each optional plugin module's entry class: the module names
 * which WorkplusPlugin interfaces it serves, with the instance serving each.
 */
package com.selnotro.atwork.infrastructure;

import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin;

import java.util.Map;

public class Presenter {

    public abstract static class BasePresenter {

        public abstract Map<Class<? extends WorkplusPlugin>, WorkplusPlugin> getWorkplusPlugin();
    }
}
