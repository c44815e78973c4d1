/*
 * Describes a meeting for sending template messages: identifiers, names, type and template info,
 * entry and view URLs, the target session, three optional Long times and the business-type fields.
 * Gson maps each field through its serialized name. Parcelable writes the eleven strings first,
 * then four nullable numbers, each behind an int presence flag, then one last string. CREATOR
 * reads them back in exactly that sequence, so the writer and reader must stay in lockstep or
 * every later field will be misread.
 */
package com.velbevan.workplus.api.w6s

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class W6sMeetingInfo(
    @SerializedName("meetingId")
    var meetingId: String? = null,
    @SerializedName("meetingNo")
    var meetingNo: String? = null,
    @SerializedName("meetingName")
    var meetingName: String? = null,
    @SerializedName("meetingType")
    var meetingType: String? = null,
    @SerializedName("templateType")
    var templateType: String? = null,
    @SerializedName("templateTitle")
    var templateTitle: String? = null,
    @SerializedName("meetingEnterUrl")
    var meetingEnterUrl: String? = null,
    @SerializedName("meetingViewUrl")
    var meetingViewUrl: String? = null,
    @SerializedName("domainId")
    var domainId: String? = null,
    @SerializedName("toIdentifier")
    var toIdentifier: String? = null,
    @SerializedName("sessionType")
    var sessionType: String? = null,
    @SerializedName("startTime")
    var startTime: Long? = null,
    @SerializedName("reserveStartTime")
    var reserveStartTime: Long? = null,
    @SerializedName("reserveEndTime")
    var reserveEndTime: Long? = null,
    @SerializedName("meetingBizType")
    var meetingBizType: Int? = null,
    @SerializedName("wpMeetBizType")
    var wpMeetBizType: String? = null
) : Parcelable {

    /**
     * The order here is the wire format. createFromParcel reads the values back positionally, so
     * any change must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetingId)
        parcel.writeString(meetingNo)
        parcel.writeString(meetingName)
        parcel.writeString(meetingType)
        parcel.writeString(templateType)
        parcel.writeString(templateTitle)
        parcel.writeString(meetingEnterUrl)
        parcel.writeString(meetingViewUrl)
        parcel.writeString(domainId)
        parcel.writeString(toIdentifier)
        parcel.writeString(sessionType)
        // A nullable Long is written as an int flag. For example, startTime null writes just 0,
        // while startTime 42 writes 1 and then 42L. The reader checks the flag before reading a
        // long.
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is sound here only because the null branch was handled just above. The field
            // is a var, so reading it once more relies on no change in between.
            parcel.writeLong(startTime!!)
        }

        if (reserveStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reserveStartTime!!)
        }

        if (reserveEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reserveEndTime!!)
        }

        // Uses the same flag scheme as the Longs, but the value that follows is an Int, so the
        // reader must use readInt for it.
        if (meetingBizType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meetingBizType!!)
        }
        // Written after all the flagged numbers, so it must be the last value read.
        parcel.writeString(wpMeetBizType)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<W6sMeetingInfo> {
        override fun createFromParcel(parcel: Parcel): W6sMeetingInfo {
            // The eleven strings are read first, then the flagged numbers. Because arguments are
            // evaluated left to right, each flag read comes right before its value. The Long
            // checks test == 0 for null, while meetingBizType tests != 0 for present; both agree
            // with the 0/1 flags written above.
            return W6sMeetingInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<W6sMeetingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
