/*
 * Adds nothing to the parent's initList, reports host "qrcode-hms-scan" and priority zero.
 */
package com.xiaojinzi.component.impl.application;

public final class Qrcode_hms_scanModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        return "qrcode-hms-scan";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
