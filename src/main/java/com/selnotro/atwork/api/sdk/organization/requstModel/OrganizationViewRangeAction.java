/*
 * How much of the organization tree a contact screen may see and how far it has paged: whether it
 * picks contacts, the view type and access filters it asks the server for, and the skips of the
 * employee and organization pages loaded so far.
 */
package com.selnotro.atwork.api.sdk.organization.requstModel;

import android.text.TextUtils;

public class OrganizationViewRangeAction {

    private boolean selectMode;
    private boolean mandatoryFilterSenior;
    private boolean filterChatSenior;
    private boolean viewAcl;
    private String employeeViewType = "";
    private boolean orgRemoteFetchFinish;
    private boolean loadComplete;
    private int employeeSkip;
    private int orgSkip;

    /** the screen picks contacts rather than browsing them */
    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /** seniors are hidden whatever the org's own setting */
    public boolean isMandatoryFilterSenior() {
        return mandatoryFilterSenior;
    }

    public void setMandatoryFilterSenior(boolean mandatoryFilterSenior) {
        this.mandatoryFilterSenior = mandatoryFilterSenior;
    }

    /** seniors the user may not chat with are hidden */
    public boolean getFilterChatSenior() {
        return filterChatSenior;
    }

    public void setFilterChatSenior(boolean filterChatSenior) {
        this.filterChatSenior = filterChatSenior;
    }

    /** only employees the user's access list allows are shown */
    public boolean getViewAcl() {
        return viewAcl;
    }

    public void setViewAcl(boolean viewAcl) {
        this.viewAcl = viewAcl;
    }

    public String getEmployeeViewType() {
        return employeeViewType;
    }

    public void setEmployeeViewType(String employeeViewType) {
        this.employeeViewType = null == employeeViewType ? "" : employeeViewType;
    }

    public boolean isOrgRemoteFetchFinish() {
        return orgRemoteFetchFinish;
    }

    public void setOrgRemoteFetchFinish(boolean orgRemoteFetchFinish) {
        this.orgRemoteFetchFinish = orgRemoteFetchFinish;
    }

    public boolean getLoadComplete() {
        return loadComplete;
    }

    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
    }

    public int getEmployeeSkip() {
        return employeeSkip;
    }

    public void setEmployeeSkip(int employeeSkip) {
        this.employeeSkip = employeeSkip;
    }

    public int getOrgSkip() {
        return orgSkip;
    }

    public void setOrgSkip(int orgSkip) {
        this.orgSkip = orgSkip;
    }

    /**
     * Whether what this range sees is the plain tree the local cache keeps: no access list, no
     * senior filtering and no special view type.
     */
    public boolean havingLocalFeature() {
        return !viewAcl && !filterChatSenior && !mandatoryFilterSenior && TextUtils.isEmpty(employeeViewType);
    }
}
