/*
 * Holds one entry item as a mutable object with public fields, built by chained setters that each
 * store one value and return the same instance. The int fields start at -1 and keep it until their
 * setter is called. The title can be given directly or as a string resource id.
 */
package com.selnotro.atwork.modules.main.model;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;

public class MainFlowEntryItem {

    public String title;
    public int iconfont = -1;
    public int sizeDp = -1;
    public int resBottomId = -1;
    public int resTopId = -1;
    public MainFlowEntryAction mainFlowEntryAction;

    public static MainFlowEntryItem newInstance() {
        return new MainFlowEntryItem();
    }

    public MainFlowEntryItem() {
    }

    /**
     * Despite its name, this stores the value in mainFlowEntryAction, the item's only action
     * field.
     */
    public MainFlowEntryItem setMainFabBottomAction(MainFlowEntryAction mainFlowEntryAction) {
        this.mainFlowEntryAction = mainFlowEntryAction;
        return this;
    }

    /**
     * Resolves the resource id through BaseApplicationLike.getResourceString, then delegates, so
     * both overloads end up storing into title.
     */
    public MainFlowEntryItem setTitle(int stringRes) {
        return setTitle(BaseApplicationLike.getResourceString(stringRes));
    }


    public MainFlowEntryItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public MainFlowEntryItem setResBottomId(int resBottomId) {
        this.resBottomId = resBottomId;
        return this;
    }

    public MainFlowEntryItem setResTopId(int resTopId) {
        this.resTopId = resTopId;
        return this;
    }

    public MainFlowEntryItem setIconfont(int iconfont) {
        this.iconfont = iconfont;
        return this;
    }

    public MainFlowEntryItem setSizeDp(int sizeDp) {
        this.sizeDp = sizeDp;
        return this;
    }
}
