/*
 * Whether a schedule reminds its people, and how many seconds before it starts.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SchedulesReminderData implements Parcelable {

    @SerializedName("remind")
    public boolean remind;

    /**
     * Gson leaves this at 0 when the JSON has no "remind_before_seconds" key; for example, 900
     * means fifteen minutes before the start.
     */
    @SerializedName("remind_before_seconds")
    public int remindBeforeSeconds;

    public SchedulesReminderData() {
    }

    protected SchedulesReminderData(Parcel in) {
        // The flag travels as one byte, so any nonzero byte reads back as true.
        remind = in.readByte() != 0;
        // This read must come after the byte read to match the write order in writeToParcel; with
        // the two swapped, the int would be read from the wrong bytes.
        remindBeforeSeconds = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false, the byte the constructor above turns back into the
        // flag.
        dest.writeByte((byte) (remind ? 1 : 0));
        dest.writeInt(remindBeforeSeconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchedulesReminderData> CREATOR = new Creator<SchedulesReminderData>() {
        @Override
        public SchedulesReminderData createFromParcel(Parcel source) {
            return new SchedulesReminderData(source);
        }

        @Override
        public SchedulesReminderData[] newArray(int size) {
            // Returns an array of nulls of the asked size, as Parcelable.Creator requires.
            return new SchedulesReminderData[size];
        }
    };
}
