/*
 * Holds per-bundle feature switches that Gson fills from snake_case JSON keys, each false when its
 * key is missing. As a Parcelable, writeToParcel stores every flag as int 1 or 0 in constructor
 * order. createFromParcel reads eleven ints back in that same order and treats any nonzero value
 * as true.
 */
package com.selnotro.atwork.infrastructure.model.app

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BundleGeneralSettings(
        @Expose
        @SerializedName("biological_identification")
        var biologicalIdentification: Boolean = false,
        @Expose
        @SerializedName("conversation_biological_identification")
        var conversationBiologicalIdentification: Boolean = false,
        @Expose
        @SerializedName("conversation_oauth_identification")
        var conversationOauthIdentification: Boolean = false,
        @Expose
        @SerializedName("open_application")
        var openApplication: Boolean = false,
        @Expose
        @SerializedName("need_application_reason")
        var needApplicationReason: Boolean = false,
        @Expose
        @SerializedName("forbid_screenshot")
        var forbidScreenShot: Boolean = false,
        @Expose
        @SerializedName("topic_enabled")
        var topicEnable: Boolean = false,
        @Expose
        @SerializedName("video_enabled")
        var videoEnable: Boolean = false,
        @Expose
        @SerializedName("mini_program")
        var miniProgram: Boolean = false,
        @Expose
        @SerializedName("lighting_up")
        var lightingUp: Boolean = false,
        @Expose
        @SerializedName("custom_text_popup_disabled")
        var customTextPopupDisabled: Boolean = false
        ): Parcelable {

    companion object CREATOR : Parcelable.Creator<BundleGeneralSettings> {
        override fun createFromParcel(source: Parcel): BundleGeneralSettings {
            // Arguments are positional, so the nth read fills the nth constructor parameter. A
            // flag that is added or moved must change here and in writeToParcel at the same
            // position; otherwise, for example, needApplicationReason would take openApplication's
            // bit.
            return BundleGeneralSettings(
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<BundleGeneralSettings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout: biologicalIdentification goes first and
     * customTextPopupDisabled eleventh.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (biologicalIdentification) 1 else 0))
        dest.writeInt((if (conversationBiologicalIdentification) 1 else 0))
        dest.writeInt((if (conversationOauthIdentification) 1 else 0))
        dest.writeInt((if (openApplication) 1 else 0))
        dest.writeInt((if (needApplicationReason) 1 else 0))
        dest.writeInt((if (forbidScreenShot) 1 else 0))
        dest.writeInt((if (topicEnable) 1 else 0))
        dest.writeInt((if (videoEnable) 1 else 0))
        dest.writeInt((if (miniProgram) 1 else 0))
        dest.writeInt((if (lightingUp) 1 else 0))
        dest.writeInt((if (customTextPopupDisabled) 1 else 0))
    }
}
