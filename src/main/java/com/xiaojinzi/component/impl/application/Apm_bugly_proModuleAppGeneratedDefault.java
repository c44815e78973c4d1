/*
 * Adds nothing to the parent's initList, reports host "apm-bugly-pro" and priority zero.
 */
package com.xiaojinzi.component.impl.application;

public final class Apm_bugly_proModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        return "apm-bugly-pro";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
