/*
 * Identifies the conversation a Bing item belongs to by id and type, where type is "USER" unless
 * set.
 */
package com.w6s.module.bing.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BingConversation(
        @Expose  @SerializedName("id") var id:String = "",
        @Expose  @SerializedName("type") var type:String = "USER"
):Parcelable
