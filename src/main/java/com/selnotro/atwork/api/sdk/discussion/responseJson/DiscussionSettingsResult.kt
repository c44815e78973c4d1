/*
 * Carries a discussion's settings, read from JSON by Gson and passed between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order:
 * watermark, owner control, more settings, then invitation approval.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.organizationSetting.DiscussionMoreSettings
import com.google.gson.annotations.SerializedName

class DiscussionSettingsResult(
    @JvmField
    @SerializedName("show_watermark")
    var watermarkEnable: Boolean = false,

    @JvmField
    @SerializedName("owner_control")
    var ownerControl: Boolean = false,

    @JvmField
    @SerializedName("more_settings")
    var moreSettings: DiscussionMoreSettings? = null,

    @SerializedName("invitation_approval")
    var invitationApproval: Boolean = false
): Parcelable {

    /**
     * Private chat is allowed unless moreSettings is present and turns it off. With moreSettings
     * null, the answer is true.
     */
    fun chatPrivatelyEnabled() = moreSettings?.chatPrivatelyEnabled ?: true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each boolean is written as an int, 1 for true and 0 for false. It is read back as a
        // nonzero check.
        out.writeInt(if (watermarkEnable) { 1 } else { 0 })
        out.writeInt(if (ownerControl) { 1 } else { 0 })
        out.writeParcelable(moreSettings, flags)
        out.writeInt(if (invitationApproval) { 1 } else { 0 })
    }

    class Creator : Parcelable.Creator<DiscussionSettingsResult> {
        override fun createFromParcel(parcel: Parcel): DiscussionSettingsResult {
            // Reads the fields in the order writeToParcel wrote them. The values bind to
            // constructor parameters by position, so reordering either side swaps flags silently.
            return DiscussionSettingsResult(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readParcelable(DiscussionSettingsResult::class.java.classLoader), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DiscussionSettingsResult?> {
            return arrayOfNulls(size)
        }

    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DiscussionSettingsResult> = Creator()
    }
}
