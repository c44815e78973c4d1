/*
 * Holds a server reply with a status code, a message and a list of users, filled by Gson through
 * the serialized names. It travels between Android components as a Parcelable and turns its users
 * into Contact objects. Parcel data is written as the status int, then the message string, then
 * the result parcelable, which holds a typed list of User. Both the constructor and readFromParcel
 * must read in that same order.
 */
package com.selnotro.atwork.api.sdk.contact.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.infrastructure.model.user.Contact;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserContactResponseJSON implements Parcelable {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @SerializedName("result")
    public UserResult result = new UserResult();




    public static class UserResult implements Parcelable{

        @SerializedName("users")
        public ArrayList<User> users = new ArrayList<>();



        protected UserResult(Parcel in) {
            // Must mirror writeToParcel: a typed list built with User.CREATOR, or the users come
            // back corrupted.
            users = in.createTypedArrayList(User.CREATOR);
        }

        public UserResult() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(users);
        }

        /**
         * Replaces the current list with one read from the parcel, in the same typed-list format
         * writeToParcel uses.
         */
        public void readFromParcel(Parcel dest) {
            this.users = dest.createTypedArrayList(User.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserResult> CREATOR = new Creator<UserResult>() {
            @Override
            public UserResult createFromParcel(Parcel in) {
                return new UserResult(in);
            }

            @Override
            public UserResult[] newArray(int size) {
                return new UserResult[size];
            }
        };
    }



    public UserContactResponseJSON() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one order without
     * the other shifts every later read.
     */
    protected UserContactResponseJSON(Parcel in) {
        this.status = in.readInt();
        this.message = in.readString();
        this.result = in.readParcelable(UserResult.class.getClassLoader());

    }


    /**
     * Builds one new Contact per user, keeping the order of the list and copying only the id,
     * domain, name, contact and avatar fields. An empty users list gives an empty result.
     */
    public List<Contact> toContacts(Context context) {
        List<Contact> list = new ArrayList<>();
        for(User user : result.users) {
            Contact contact = new Contact();

            contact.domainId = user.mDomainId;
            contact.identifier = user.mUserId;
            contact.avatar = user.mAvatar;
            contact.name = user.mName;
            contact.username = user.mUsername;
            contact.pinyin = user.mPinyin;
            contact.accountName = user.mAccountName;
            contact.mobile = user.mPhone;
            contact.email = user.mEmail;

            list.add(contact);
        }

        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.message);
        dest.writeParcelable(this.result, flags);

    }



    /**
     * Reloads this instance in place, using the same read order as the protected constructor.
     */
    public void readFromParcel(Parcel dest) {
        this.status = dest.readInt();
        this.message = dest.readString();
        this.result = dest.readParcelable(UserResult.class.getClassLoader());

    }

    /**
     * Parcel uses this to rebuild the response through the protected constructor.
     */
    public static final Creator<UserContactResponseJSON> CREATOR = new Creator<UserContactResponseJSON>() {
        @Override
        public UserContactResponseJSON createFromParcel(Parcel in) {
            return new UserContactResponseJSON(in);
        }

        @Override
        public UserContactResponseJSON[] newArray(int size) {
            return new UserContactResponseJSON[size];
        }
    };
}
