/*
 * Describes the volume a document lives in, as the volume-info call returns it: identity, size
 * limits, the watermark and read-only flags, and the default and maximum share durations. It
 * travels to the preview, detail and share screens as an intent extra.
 */
package com.prirator.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
class VolumeInfo(@SerializedName("volume_id")
                 var volumeId: String = "",

                 @SerializedName("volume_type")
                 var volumeType: String = "",

                 @SerializedName("owner_code")
                 var ownerCode: String = "",

                 @SerializedName("name")
                 var name: String = "",

                 @SerializedName("total_size")
                 var totalSize: Long = 0,

                 @SerializedName("max_size")
                 var maxSize: Long = 0,

                 @SerializedName("watermark")
                 var watermark: String = "",

                 @SerializedName("readonly")
                 var readonly: Boolean = false,

                 @SerializedName("shareable")
                 var shareable: Boolean = true,

                 @SerializedName("share_item_default_mills")
                 var shareItemDefaultMills: Long = 0,

                 @SerializedName("expire_after_mills")
                 var expireAfterMills: Long = 0,
) : Parcelable
