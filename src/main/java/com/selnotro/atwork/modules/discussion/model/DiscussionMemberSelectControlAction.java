/*
 * How the group member picker (DiscussionMemberSelectActivity, and its federation twin) is set up:
 * whose members are listed (a group, or a fixed list of contacts), the selection mode (0 mention,
 * 1 call, 2 a single member, 3 several), how many may be picked, whether the preselected ones may
 * be taken off, whether picking no one is allowed, and whether the login user is left out. The
 * picks come back through SelectedContactList.
 */
package com.selnotro.atwork.modules.discussion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.federation.FederationUser;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.modules.group.activity.UserSelectActivity;
import com.w6s.W6sKt;

import java.util.ArrayList;
import java.util.List;

public class DiscussionMemberSelectControlAction implements Parcelable {

    public String discussionId;

    public String discussionDomainId;

    public int selectMode;

    public int displayMode;

    public int max = Integer.MAX_VALUE;

    public boolean filterMe = true;

    public boolean selectedAllowedRemove = true;

    public boolean selectCanNoOne;

    public boolean displaySelectAll;

    public UserSelectActivity.SelectSource selectSource;

    public List<ShowListItem> selectedContacts = new ArrayList<>();

    /**
     * The contacts to pick from when no group is given.
     */
    public List<User> displayContacts = new ArrayList<>();

    public List<FederationUser> displayFederalContacts = new ArrayList<>();

    public DiscussionMemberSelectControlAction() {
    }

    public String getDiscussionId() {
        return discussionId;
    }

    public DiscussionMemberSelectControlAction setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
        return this;
    }

    public String getDiscussionDomainId() {
        return discussionDomainId;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public DiscussionMemberSelectControlAction setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public DiscussionMemberSelectControlAction setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    public int getMax() {
        return max;
    }

    public String getMaxTip() {
        return W6sKt.getCtxApp().getString(R.string.discussion_member_select_max, max);
    }

    public boolean getFilterMe() {
        return filterMe;
    }

    public boolean isFilterMe() {
        return filterMe;
    }

    public DiscussionMemberSelectControlAction setFilterMe(boolean filterMe) {
        this.filterMe = filterMe;
        return this;
    }

    public boolean isSelectedAllowedRemove() {
        return selectedAllowedRemove;
    }

    public DiscussionMemberSelectControlAction setSelectedAllowedRemove(boolean selectedAllowedRemove) {
        this.selectedAllowedRemove = selectedAllowedRemove;
        return this;
    }

    public boolean isSelectCanNoOne() {
        return selectCanNoOne;
    }

    public DiscussionMemberSelectControlAction setSelectCanNoOne(boolean selectCanNoOne) {
        this.selectCanNoOne = selectCanNoOne;
        return this;
    }

    public DiscussionMemberSelectControlAction setSelectSource(UserSelectActivity.SelectSource selectSource) {
        this.selectSource = selectSource;
        return this;
    }

    public DiscussionMemberSelectControlAction setSelectedContacts(List<? extends ShowListItem> selectedContacts) {
        this.selectedContacts = new ArrayList<>(selectedContacts);
        return this;
    }

    public List<User> getDisplayContacts() {
        return displayContacts;
    }

    public List<FederationUser> getDisplayFederalContacts() {
        return displayFederalContacts;
    }

    protected DiscussionMemberSelectControlAction(Parcel in) {
        discussionId = in.readString();
        discussionDomainId = in.readString();
        selectMode = in.readInt();
        displayMode = in.readInt();
        max = in.readInt();
        filterMe = in.readByte() != 0;
        selectedAllowedRemove = in.readByte() != 0;
        selectCanNoOne = in.readByte() != 0;
        displaySelectAll = in.readByte() != 0;
        String source = in.readString();
        selectSource = null == source ? null : UserSelectActivity.SelectSource.valueOf(source);
        ClassLoader loader = getClass().getClassLoader();
        in.readList(selectedContacts, loader);
        in.readList(displayContacts, loader);
        in.readList(displayFederalContacts, loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discussionId);
        dest.writeString(discussionDomainId);
        dest.writeInt(selectMode);
        dest.writeInt(displayMode);
        dest.writeInt(max);
        dest.writeByte((byte) (filterMe ? 1 : 0));
        dest.writeByte((byte) (selectedAllowedRemove ? 1 : 0));
        dest.writeByte((byte) (selectCanNoOne ? 1 : 0));
        dest.writeByte((byte) (displaySelectAll ? 1 : 0));
        dest.writeString(null == selectSource ? null : selectSource.name());
        dest.writeList(selectedContacts);
        dest.writeList(displayContacts);
        dest.writeList(displayFederalContacts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiscussionMemberSelectControlAction> CREATOR = new Creator<DiscussionMemberSelectControlAction>() {
        @Override
        public DiscussionMemberSelectControlAction createFromParcel(Parcel in) {
            return new DiscussionMemberSelectControlAction(in);
        }

        @Override
        public DiscussionMemberSelectControlAction[] newArray(int size) {
            return new DiscussionMemberSelectControlAction[size];
        }
    };
}
