/*
 * Holds one chosen file's name, byte size, local path and media id, read from or written to JSON
 * by Gson under snake_case keys, and passed between Android components as a Parcelable.
 * writeToParcel, the Parcel constructor and readFromParcel must all use the same field order, so a
 * field added to one must be added to all three in the same position.
 */
package com.selnotro.atwork.cordova.plugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChooseFilesFlutterResponse implements Parcelable {

    @SerializedName("name")
    public String mName;

    @SerializedName("size")
    public long mSize;

    @SerializedName("file_path")
    public String mFilePath;

    @SerializedName("media_id")
    public String mMediaId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, size, path, media id; a reader using any other order would put
        // values into the wrong fields.
        dest.writeString(this.mName);
        dest.writeLong(this.mSize);
        dest.writeString(this.mFilePath);
        dest.writeString(this.mMediaId);
    }

    /**
     * Refills an existing instance from a parcel positioned at this object's data, reading in the
     * same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.mName = source.readString();
        this.mSize = source.readLong();
        this.mFilePath = source.readString();
        this.mMediaId = source.readString();
    }

    public ChooseFilesFlutterResponse() {
    }

    /**
     * Used only by CREATOR below; it reads the fields in the same sequence writeToParcel wrote
     * them.
     */
    protected ChooseFilesFlutterResponse(Parcel in) {
        this.mName = in.readString();
        this.mSize = in.readLong();
        this.mFilePath = in.readString();
        this.mMediaId = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ChooseFilesFlutterResponse> CREATOR = new Parcelable.Creator<ChooseFilesFlutterResponse>() {
        @Override
        public ChooseFilesFlutterResponse createFromParcel(Parcel source) {
            return new ChooseFilesFlutterResponse(source);
        }

        @Override
        public ChooseFilesFlutterResponse[] newArray(int size) {
            return new ChooseFilesFlutterResponse[size];
        }
    };
}
