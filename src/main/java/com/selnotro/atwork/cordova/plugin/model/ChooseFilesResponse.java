/*
 * Carries the same four fields as ChooseFilesFlutterResponse, but maps them to camelCase JSON keys
 * (filePath, mediaId) instead of snake_case. The parcel layout is name, size, path, media id, and
 * writeToParcel, readFromParcel and the Parcel constructor must keep that order in step.
 */
package com.selnotro.atwork.cordova.plugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChooseFilesResponse implements Parcelable {

    @SerializedName("name")
    public String mName;

    @SerializedName("size")
    public long mSize;

    @SerializedName("filePath")
    public String mFilePath;

    @SerializedName("mediaId")
    public String mMediaId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeLong(this.mSize);
        dest.writeString(this.mFilePath);
        dest.writeString(this.mMediaId);
    }

    /**
     * Reuses this instance and overwrites every field from the parcel, in the write order.
     */
    public void readFromParcel(Parcel source) {
        this.mName = source.readString();
        this.mSize = source.readLong();
        this.mFilePath = source.readString();
        this.mMediaId = source.readString();
    }

    public ChooseFilesResponse() {
    }

    protected ChooseFilesResponse(Parcel in) {
        this.mName = in.readString();
        this.mSize = in.readLong();
        this.mFilePath = in.readString();
        this.mMediaId = in.readString();
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor and sizes arrays for
     * typed parcel reads.
     */
    public static final Parcelable.Creator<ChooseFilesResponse> CREATOR = new Parcelable.Creator<ChooseFilesResponse>() {
        @Override
        public ChooseFilesResponse createFromParcel(Parcel source) {
            return new ChooseFilesResponse(source);
        }

        @Override
        public ChooseFilesResponse[] newArray(int size) {
            return new ChooseFilesResponse[size];
        }
    };
}
