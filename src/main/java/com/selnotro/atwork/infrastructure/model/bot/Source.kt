/*
 * Where a bot conversation came from: the participant (user, discussion...) it was started from.
 */
package com.selnotro.atwork.infrastructure.model.bot

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Source(
    @SerializedName("participant_id")
    val id: String?,

    @SerializedName("participant_domain")
    val domain: String?,

    @SerializedName("participant_type")
    val type: String?
) : Parcelable {

    val participantId: String?
        get() = id

    val participantDomain: String?
        get() = domain

    val participantType: String?
        get() = type
}
