/*
 * Holds one reply as the server sends it and rebuilds it into a BingReply. The content object has
 * fields for every reply kind. convertToBingReply picks the fields that match content_type and
 * serializes them through the matching request model into bingReplyRaw. Both classes are
 * Parcelable, so a reply can be passed in an Intent or Bundle.
 */
package com.selnotro.atwork.api.sdk.bing.responseJson

import android.os.Parcelable

import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyFileReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyImageReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyTextReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyVoiceReq
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.w6s.module.bing.model.BingReply
import kotlinx.parcelize.Parcelize

@Parcelize
class BingReplyData(@SerializedName("reply_id") var replyId: String = "",
                    @SerializedName("reply_time") var replyTime: Long = 0,
                    @SerializedName("metadata") var metadata: HashMap<String, String> = hashMapOf(),
                    @SerializedName("content_type") var contentType: String = "",
                    @SerializedName("content") var content: BingReplyContent = BingReplyContent()):Parcelable{

    /**
     * One shape is shared by all reply kinds, and convertToBingReply reads only the fields that
     * belong to the parent's content_type.
     */
    @Parcelize
    class BingReplyContent(
            @SerializedName("content") var content: String = "",
            @SerializedName("name") var name : String = "",
            @SerializedName("size") var size : Long = 0,
            @SerializedName("media_id") var mediaId : String = "",
            @SerializedName("is_gif") var isGif : Boolean = false,
            @SerializedName("duration") var duration : Int = 0
    ):Parcelable

    /**
     * Copies the id, time and type directly, then chooses bingReplyRaw by contentType, compared
     * case-insensitively, so "TEXT" matches "text".
     */
    fun convertToBingReply() : BingReply {
        return BingReply().apply {
            this.replyId = this@BingReplyData.replyId
            this.timestamp = this@BingReplyData.replyTime
            this.replyBingType = this@BingReplyData.contentType
            // Fallback for any other type: the whole content object as JSON. The four checks below
            // overwrite it for text, file, image and voice.
            this.bingReplyRaw = Gson().toJson(this@BingReplyData.content)

            // Text replies keep only the string body and the metadata map.
            if("text".equals(this@BingReplyData.contentType, true)) {
                this.bingReplyRaw = BingReplyTextReq(this@BingReplyData.content.content).apply {
                    metadata = this@BingReplyData.metadata

                }.run {
                    Gson().toJson(this)
                }
            }

            // File replies keep size, media id and name, but drop duration and the gif flag.
            if("file".equals(this@BingReplyData.contentType, true)) {
                this.bingReplyRaw = BingReplyFileReq().apply {
                    metadata = this@BingReplyData.metadata
                    size = this@BingReplyData.content.size
                    mediaId = this@BingReplyData.content.mediaId
                    name = this@BingReplyData.content.name
                }.run {
                    Gson().toJson(this)
                }
            }

            // Image replies keep size, media id and the gif flag, but not the name.
            if("image".equals(this@BingReplyData.contentType, true)) {
                this.bingReplyRaw = BingReplyImageReq().apply {
                    metadata = this@BingReplyData.metadata
                    size = this@BingReplyData.content.size
                    mediaId = this@BingReplyData.content.mediaId
                    isGif = this@BingReplyData.content.isGif
                }.run {
                    Gson().toJson(this)
                }
            }

            // Voice replies keep only the media id and duration, plus metadata.
            if("voice".equals(this@BingReplyData.contentType, true)) {
                this.bingReplyRaw = BingReplyVoiceReq().apply {
                    metadata = this@BingReplyData.metadata
                    mediaId = this@BingReplyData.content.mediaId
                    duration = this@BingReplyData.content.duration
                }.run {
                    Gson().toJson(this)
                }
            }
        }
    }

}
