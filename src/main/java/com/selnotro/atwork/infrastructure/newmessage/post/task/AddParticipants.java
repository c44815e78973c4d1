/*
 * A person added to an existing task's role list: id, name and avatar, as the add-member request
 * sends them.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable by hand: the three strings go in the fixed order id, name, avatar. The SerializedName
 * keys match the JSON of the add-member request.
 */
public class AddParticipants implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    public AddParticipants() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. Reordering either side shifts values
     * between fields, for example a name arriving as the avatar.
     */
    protected AddParticipants(Parcel in) {
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild an instance from a parcel through the
     * protected constructor.
     */
    public static final Creator<AddParticipants> CREATOR = new Creator<AddParticipants>() {
        @Override
        public AddParticipants createFromParcel(Parcel source) {
            return new AddParticipants(source);
        }

        @Override
        public AddParticipants[] newArray(int size) {
            return new AddParticipants[size];
        }
    };
}
