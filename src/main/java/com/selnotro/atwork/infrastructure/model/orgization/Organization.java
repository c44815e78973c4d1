/*
 * An org the user belongs to or picks from: its code and root node id, names in the three
 * languages, avatar, the path of names from the top, and how many employees it has. An org is a
 * list item (ShowListItem). The local database keeps it as its Gson JSON, and it travels in
 * Parcels the same way.
 */
package com.selnotro.atwork.infrastructure.model.orgization;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.i18n.I18nInfo;

public class Organization implements ShowListItem, I18nInfo {

    @SerializedName("org_code")
    public String mOrgCode = "";

    /**
     * The id of the org's root node in the org tree.
     */
    @SerializedName("id")
    public String mId = "";

    @SerializedName("domain_id")
    public String mDomainId = "";

    @SerializedName("name")
    public String mName = "";

    @SerializedName("tw_name")
    public String mTwName = "";

    @SerializedName("en_name")
    public String mEnName = "";

    @SerializedName("pinyin")
    public String mPinyin = "";

    @SerializedName("logo")
    public String mAvatar = "";

    /**
     * The names from the top of the tree down to this node, e.g. "Org/Dept".
     */
    @SerializedName("path")
    public String mPath = "";

    @SerializedName("employee_count")
    public int allEmployeeCount;

    private transient boolean mSelect;

    public String getNameI18n(Context context) {
        return I18nInfo.getNameI18n(context, this);
    }

    @Override
    public String getStringName() {
        return mName;
    }

    @Override
    public String getStringTwName() {
        return mTwName;
    }

    @Override
    public String getStringEnName() {
        return mEnName;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getDomainId() {
        return mDomainId;
    }

    @Override
    public String getTitle() {
        return mName;
    }

    @Override
    public String getTitleI18n(Context context) {
        return getNameI18n(context);
    }

    @Override
    public String getTitlePinyin() {
        return mPinyin;
    }

    @Override
    public String getParticipantTitle() {
        return mName;
    }

    @Override
    public String getAvatar() {
        return mAvatar;
    }

    @Override
    public String getInfo() {
        return mPath;
    }

    @Override
    public String getPhone() {
        return "";
    }

    @Override
    public String getStatus() {
        return "";
    }

    @Override
    public long getReadTime() {
        return -1;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void select(boolean isSelect) {
        mSelect = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
        dest.writeInt(mSelect ? 1 : 0);
    }

    public static final Creator<Organization> CREATOR = new Creator<Organization>() {
        @Override
        public Organization createFromParcel(Parcel source) {
            Organization organization = new Gson().fromJson(source.readString(), Organization.class);
            organization.mSelect = 1 == source.readInt();
            return organization;
        }

        @Override
        public Organization[] newArray(int size) {
            return new Organization[size];
        }
    };
}
