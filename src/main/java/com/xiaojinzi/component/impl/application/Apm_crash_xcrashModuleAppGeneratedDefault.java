/*
 * Adds nothing to the parent's initList, reports host "apm-crash-xcrash" and priority zero.
 */
package com.xiaojinzi.component.impl.application;

public final class Apm_crash_xcrashModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        return "apm-crash-xcrash";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
