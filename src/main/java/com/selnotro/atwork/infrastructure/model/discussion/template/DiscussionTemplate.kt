/*
 * A kind of discussion the org offers (a project group, a customer group...): its names in the
 * three languages, look, description, which settings it pins, and the member tags and chat-detail
 * features a discussion made from it starts with. The common template stands for a plain
 * discussion.
 */
package com.selnotro.atwork.infrastructure.model.discussion.template

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.i18n.CommonI18nInfoData
import kotlinx.parcelize.Parcelize

@Parcelize
class DiscussionTemplate(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("domain_id")
    var domainId: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("tw_name")
    var twName: String? = null,

    @SerializedName("en_name")
    var enName: String? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("label")
    var label: String? = null,

    /**
     * The text the label shows, beside the label's colour or image.
     */
    @SerializedName("label_content")
    var labelContent: String? = null,

    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("disabled")
    var disabled: Boolean = false,

    @SerializedName("create_time")
    var createTime: Long = -1,

    @SerializedName("modify_time")
    var modifyTime: Long = -1,

    @SerializedName("tag_pinned")
    var tagPinned: Boolean = false,

    @SerializedName("role_pinned")
    var rolePinned: Boolean = false,

    @SerializedName("feature_pinned")
    var featurePinned: Boolean = false,

    @SerializedName("scope_pinned")
    var scopePinned: Boolean = false,

    @SerializedName("tags")
    var tags: List<DiscussionMemberTag>? = null,

    @SerializedName("features")
    var features: List<ChatDetailFeature>? = null
) : Parcelable, Comparable<DiscussionTemplate> {

    /**
     * A label that is a colour ("#RRGGBB") rather than an image.
     */
    val isColorLabel: Boolean
        get() = label?.startsWith("#") == true

    val labelColorStr: String?
        get() = if (isColorLabel) label else null

    fun noLabel(): Boolean = label.isNullOrEmpty()

    /**
     * The label's image (a media id); the same for every language.
     */
    fun getLabelI18n(context: Context): String? = label

    /**
     * The common template first, then by creation.
     */
    override fun compareTo(other: DiscussionTemplate): Int = createTime.compareTo(other.createTime)

    /**
     * The names in the other languages, in the form the template table stores them.
     */
    fun getI18nInfo(): CommonI18nInfoData = CommonI18nInfoData(twName = twName, enName = enName)

    companion object {
        const val COMMON_TEMPLATE_ID = "common"

        @JvmStatic
        fun creteCommonTemplate(): DiscussionTemplate = DiscussionTemplate(id = COMMON_TEMPLATE_ID)
    }
}
