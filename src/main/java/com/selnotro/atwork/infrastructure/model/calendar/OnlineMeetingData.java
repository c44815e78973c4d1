/*
 * The online meeting a schedule takes place in: the meeting's id and the link to join it.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the two fields from the "meeting_id" and "url" keys, and the Parcelable side lets the
 * meeting travel between screens in a Parcel.
 */
public class OnlineMeetingData implements Parcelable {

    @SerializedName("meeting_id")
    public String meetingId;

    @SerializedName("url")
    public String url;

    public OnlineMeetingData() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, meeting id first and url
     * second; changing one order without the other would swap the two values.
     */
    protected OnlineMeetingData(Parcel in) {
        meetingId = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meetingId);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<OnlineMeetingData> CREATOR = new Creator<OnlineMeetingData>() {
        @Override
        public OnlineMeetingData createFromParcel(Parcel source) {
            return new OnlineMeetingData(source);
        }

        @Override
        public OnlineMeetingData[] newArray(int size) {
            return new OnlineMeetingData[size];
        }
    };
}
