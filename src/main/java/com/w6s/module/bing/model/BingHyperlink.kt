/*
 * Represents a link shared in a Bing item, Gson-mapped as url, title, icon and intro. Through
 * BingMediaFollow, its title serves as the heading and its summary as the content.
 */
package com.w6s.module.bing.model

import android.os.Parcelable
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
class BingHyperlink(
        var attachmentId: String = UUID.randomUUID().toString(),

        @Expose @SerializedName("url") var linkUrl: String = "",
        @Expose @SerializedName("title") var linkTitle: String = "",
        @Expose @SerializedName("icon") var linkIcon: String = "",
        @Expose @SerializedName("intro") var linkSummary: String = "",
        @Expose var linkFileStatus: FileStatus = FileStatus.NOT_DOWNLOAD

):Parcelable,BingMediaFollow{

    override fun getTitle(): String {
        return linkTitle
    }

    override fun getContent(): String {
        return linkSummary
    }

    override fun getId(): String {
        return attachmentId
    }

    override fun getStatus(): FileStatus {
        return linkFileStatus
    }

    companion object {
        /**
         * The return inside apply yields the new instance. Converting the same article twice gives
         * two different ids, and the status stays NOT_DOWNLOAD.
         */
        fun getBingHyperlink(articleItem: ArticleItem):BingHyperlink{
            BingHyperlink().apply {
                linkUrl = articleItem.url
                linkIcon = articleItem.mCoverUrl
                linkTitle = articleItem.title
                linkSummary = articleItem.summary

                return this
            }
        }
    }
}
