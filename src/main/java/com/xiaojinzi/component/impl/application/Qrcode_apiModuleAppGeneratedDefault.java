/*
 * Adds nothing to the parent's initList, reports host "qrcode-api" and priority zero.
 */
package com.xiaojinzi.component.impl.application;

public final class Qrcode_apiModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        return "qrcode-api";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
