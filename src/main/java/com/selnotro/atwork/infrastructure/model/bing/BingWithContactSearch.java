/*
 * Wraps a contact together with a count so it can sit in the same list as other ShowListItem
 * entries. The id and domain come from the wrapped contact. The other display getters return fixed
 * null, empty, zero or false values. Parcelling writes the contact first and then the count.
 */
package com.selnotro.atwork.infrastructure.model.bing;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.infrastructure.model.ShowListItem;

public class BingWithContactSearch implements ShowListItem, Parcelable {

    /**
     * Must be set before getId or getDomainId is called, since both read it without a null check.
     */
    public ShowListItem mContact;

    /**
     * Written after the contact in the parcel and read back in the same position.
     */
    public int mCount;

    @Override
    public String getId() {
        return mContact.getId();
    }

    @Override
    public String getDomainId() {
        return mContact.getDomainId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mContact, flags);
        dest.writeInt(this.mCount);
    }

    /**
     * Leaves mContact null and mCount at 0 until the caller assigns them.
     */
    public BingWithContactSearch() {
    }

    protected BingWithContactSearch(Parcel in) {
        // The contact is read with ShowListItem's class loader, following the order used in
        // writeToParcel.
        this.mContact = in.readParcelable(ShowListItem.class.getClassLoader());
        this.mCount = in.readInt();
    }

    public static final Creator<BingWithContactSearch> CREATOR = new Creator<BingWithContactSearch>() {
        @Override
        public BingWithContactSearch createFromParcel(Parcel source) {
            return new BingWithContactSearch(source);
        }

        @Override
        public BingWithContactSearch[] newArray(int size) {
            return new BingWithContactSearch[size];
        }
    };

    @Override
    public String getAvatar() {
        // Nothing here supplies an avatar, info, title or status; list code gets only the id and
        // domain from the wrapped contact.
        return null;
    }

    @Override
    public String getInfo() {
        return null;
    }

    @Override
    public long getReadTime() {
        return 0;
    }



    @Override
    public boolean isSelect() {
        return false;
    }

    @Override
    public void select(boolean isSelect) {

    }

    @Override
    public String getParticipantTitle() {
        return null;
    }

    @Override
    public String getPhone() {
        return "";
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getTitlePinyin() {
        return "";
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public String getTitleI18n(Context context) {
        return null;
    }
}
