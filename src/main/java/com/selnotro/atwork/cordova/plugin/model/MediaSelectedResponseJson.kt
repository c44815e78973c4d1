/*
 * A picture picked or taken for a web app, as the page gets it back: its key (the original
 * path), the address of the compressed copy, its size, the Base64 of its bytes when the page asked
 * for it, and its media id once uploaded. Screens hand it on in intents.
 */
package com.selnotro.atwork.cordova.plugin.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class MediaSelectedResponseJson(
    @SerializedName("key")
    var key: String = "",

    @SerializedName("imageURL")
    var imageURL: String = "",

    @SerializedName("imageInfo")
    var imageInfo: ImageInfo = ImageInfo(),

    @SerializedName("base64")
    var base64: String = "",

    @SerializedName("mediaId")
    var mediaId: String = "",

    @Transient
    var filePath: String = ""
) : Parcelable {

    @Parcelize
    class ImageInfo(
        @SerializedName("height")
        var height: Int = 0,

        @SerializedName("width")
        var width: Int = 0,

        @SerializedName("size")
        var size: Long = 0
    ) : Parcelable
}
