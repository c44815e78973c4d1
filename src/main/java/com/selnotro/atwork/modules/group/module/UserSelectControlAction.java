/*
 * How the contact picker (UserSelectActivity) is set up: select or browse, what the picks are for
 * (a group chat, a call, a message to hand on), the display (the own domain or a federation), how
 * many may be picked (max, -1 for no limit), the preselected contacts and whether they must stay
 * (not-allowed list), whether the login user is suggested or hidden, whether picking no one is
 * allowed, the organisation view rules (view type, senior filter, unit limit, organisation
 * checkbox), where the picker was opened from, and an optional action run on the picks. The
 * picks come back through SelectedContactList.
 */
package com.selnotro.atwork.modules.group.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.modules.group.activity.UserSelectActivity;
import com.w6s.W6sKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Travels to the picker inside its intent as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
public class UserSelectControlAction implements Parcelable {

    /**
     * A select picker with the own-domain display unless set otherwise.
     */
    public UserSelectActivity.SelectMode selectMode = UserSelectActivity.SelectMode.SELECT;

    public UserSelectActivity.SelectAction selectAction;

    public UserSelectActivity.DisplayMode displayMode = UserSelectActivity.DisplayMode.W6S;

    public UserSelectActivity.SelectSource selectSource;

    /**
     * Starts as an empty list. The setter and the Parcel reader both fill it with a fresh list
     * rather than a caller's list.
     */
    public List<ShowListItem> selectedContacts = new ArrayList<>();

    public String fromTag;

    public String federationSerialNo;

    /** The preselected contacts may not be taken off. */
    public boolean needSetNotAllowList = false;

    public boolean suggestiveHideMe = false;

    public boolean selectCanNoOne = false;

    public String employeeViewType;

    public boolean filterChatSenior = false;

    public boolean mandatoryFilterSenior = false;

    public boolean limitUnit = false;

    public boolean hasOrgCheckbox = false;

    /** How many contacts may be picked; -1 for no limit. */
    public int max = -1;

    /**
     * Optional. It is written as a nested Parcelable, for example a TransferMessageControlAction.
     */
    public SelectToHandleAction selectToHandleAction;

    public UserSelectControlAction() {
    }

    public UserSelectActivity.SelectMode getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(UserSelectActivity.SelectMode selectMode) {
        this.selectMode = selectMode;
    }

    public UserSelectActivity.SelectAction getSelectAction() {
        return selectAction;
    }

    public void setSelectAction(UserSelectActivity.SelectAction selectAction) {
        this.selectAction = selectAction;
    }

    public UserSelectActivity.DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(UserSelectActivity.DisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    public UserSelectActivity.SelectSource getSelectSource() {
        return selectSource;
    }

    public void setSelectSource(UserSelectActivity.SelectSource selectSource) {
        this.selectSource = selectSource;
    }

    public List<ShowListItem> getSelectedContacts() {
        return selectedContacts;
    }

    public void setSelectedContacts(List<? extends ShowListItem> selectedContacts) {
        // A null list becomes empty, and any other list is copied, so later changes to the
        // caller's list do not reach this action.
        this.selectedContacts = null == selectedContacts ? new ArrayList<>() : new ArrayList<>(selectedContacts);
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getFederationSerialNo() {
        return federationSerialNo;
    }

    public void setFederationSerialNo(String federationSerialNo) {
        this.federationSerialNo = federationSerialNo;
    }

    public boolean isNeedSetNotAllowList() {
        return needSetNotAllowList;
    }

    public void setNeedSetNotAllowList(boolean needSetNotAllowList) {
        this.needSetNotAllowList = needSetNotAllowList;
    }

    public boolean isSuggestiveHideMe() {
        return suggestiveHideMe;
    }

    public void setSuggestiveHideMe(boolean suggestiveHideMe) {
        this.suggestiveHideMe = suggestiveHideMe;
    }

    public boolean isSelectCanNoOne() {
        return selectCanNoOne;
    }

    public void setSelectCanNoOne(boolean selectCanNoOne) {
        this.selectCanNoOne = selectCanNoOne;
    }

    public String getEmployeeViewType() {
        return employeeViewType;
    }

    public void setEmployeeViewType(String employeeViewType) {
        this.employeeViewType = employeeViewType;
    }

    public boolean isFilterChatSenior() {
        return filterChatSenior;
    }

    public void setFilterChatSenior(boolean filterChatSenior) {
        this.filterChatSenior = filterChatSenior;
    }

    public boolean isMandatoryFilterSenior() {
        return mandatoryFilterSenior;
    }

    public boolean isLimitUnit() {
        return limitUnit;
    }

    public void setLimitUnit(boolean limitUnit) {
        this.limitUnit = limitUnit;
    }

    public boolean isHasOrgCheckbox() {
        return hasOrgCheckbox;
    }

    public void setHasOrgCheckbox(boolean hasOrgCheckbox) {
        this.hasOrgCheckbox = hasOrgCheckbox;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public SelectToHandleAction getSelectToHandleAction() {
        return selectToHandleAction;
    }

    public void setSelectToHandleAction(SelectToHandleAction selectToHandleAction) {
        this.selectToHandleAction = selectToHandleAction;
    }

    /** The toast shown when one more pick would pass max. */
    public String getMaxTip() {
        // The current max is filled into the string resource, so with max 5 the tip names 5.
        return W6sKt.getCtxApp().getString(R.string.user_select_max_tip, max);
    }

    /** Exactly one contact is picked, and the pick ends the picker. */
    public boolean isSingleSelectMode() {
        // Both conditions must hold: a SELECT picker with max 1. A max of -1 or 2 allows several
        // picks.
        return UserSelectActivity.SelectMode.SELECT == selectMode && 1 == max;
    }

    /** Whole organisations may be picked as a scope. */
    public boolean isScopeSelectMode() {
        return hasOrgCheckbox;
    }

    protected UserSelectControlAction(Parcel in) {
        // Enums are read back by name, and a missing value becomes null.
        selectMode = readEnum(in, UserSelectActivity.SelectMode.class);
        selectAction = readEnum(in, UserSelectActivity.SelectAction.class);
        displayMode = readEnum(in, UserSelectActivity.DisplayMode.class);
        selectSource = readEnum(in, UserSelectActivity.SelectSource.class);
        // Fills the list created by the field initializer, and rebuilds each contact with this
        // class's loader.
        in.readList(selectedContacts, getClass().getClassLoader());
        fromTag = in.readString();
        federationSerialNo = in.readString();
        needSetNotAllowList = in.readByte() != 0;
        suggestiveHideMe = in.readByte() != 0;
        selectCanNoOne = in.readByte() != 0;
        employeeViewType = in.readString();
        filterChatSenior = in.readByte() != 0;
        mandatoryFilterSenior = in.readByte() != 0;
        limitUnit = in.readByte() != 0;
        hasOrgCheckbox = in.readByte() != 0;
        // max comes after the booleans, in the order writeToParcel writes them.
        max = in.readInt();
        // The nested action is rebuilt with this class's loader; it is null when none was written.
        selectToHandleAction = in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Reads the name that writeEnum wrote; a null string gives a null enum.
     */
    private static <E extends Enum<E>> E readEnum(Parcel in, Class<E> type) {
        String name = in.readString();
        return null == name ? null : Enum.valueOf(type, name);
    }

    private static void writeEnum(Parcel dest, Enum<?> value) {
        // Writes the enum's name, not its ordinal, and null for an unset value.
        dest.writeString(null == value ? null : value.name());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly. A field added on one side only
        // would shift every later read.
        writeEnum(dest, selectMode);
        writeEnum(dest, selectAction);
        writeEnum(dest, displayMode);
        writeEnum(dest, selectSource);
        // writeList writes each contact as a generic Parcel value, so every contact must be a type
        // that Parcel can write.
        dest.writeList(selectedContacts);
        dest.writeString(fromTag);
        dest.writeString(federationSerialNo);
        dest.writeByte((byte) (needSetNotAllowList ? 1 : 0));
        dest.writeByte((byte) (suggestiveHideMe ? 1 : 0));
        dest.writeByte((byte) (selectCanNoOne ? 1 : 0));
        dest.writeString(employeeViewType);
        dest.writeByte((byte) (filterChatSenior ? 1 : 0));
        dest.writeByte((byte) (mandatoryFilterSenior ? 1 : 0));
        dest.writeByte((byte) (limitUnit ? 1 : 0));
        dest.writeByte((byte) (hasOrgCheckbox ? 1 : 0));
        dest.writeInt(max);
        // Passes the same flags on to the nested action.
        dest.writeParcelable(selectToHandleAction, flags);
    }

    @Override
    public int describeContents() {
        // The Parcel carries no file descriptors.
        return 0;
    }

    /**
     * Used by the platform to rebuild the action from the intent.
     */
    public static final Creator<UserSelectControlAction> CREATOR = new Creator<UserSelectControlAction>() {
        @Override
        public UserSelectControlAction createFromParcel(Parcel in) {
            return new UserSelectControlAction(in);
        }

        @Override
        public UserSelectControlAction[] newArray(int size) {
            return new UserSelectControlAction[size];
        }
    };
}
