/*
 * Models one emblem as delivered in JSON and exposes it through EmblemShowItem for display. Text
 * getters choose Chinese or English on every call via LanguageUtil.isZhLocal, falling back to the
 * Chinese text when the English one is empty. The wear setters change fields in place, so every
 * holder of this instance sees the new flags.
 */
package com.w6s.module.emblem

import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName

class EmblemDetail(
    @SerializedName("badge_id") var emblemId: String = "",
    @SerializedName("domain_id") var domainId: String = "",
    @SerializedName("owner_id") var ownerId: String = "",
    @SerializedName("icon") var emblemIcon: EmblemIcon = EmblemIcon(),
    @SerializedName("enabled_avatar") var enablePortrait: Boolean = false,
    @SerializedName("name") var name: String = "",
    @SerializedName("en_name") var enName: String = "",
    @SerializedName("judge_type") var judgeType: Int = 0,
    @SerializedName("description") var desc: String = "",
    @SerializedName("en_description") var enDesc: String = "",
    @SerializedName("button_settings") var emblemBtnSettings: EmblemBtnSettings = EmblemBtnSettings(),
    @SerializedName("additional_settings") var emblemAdditionalSettings: EmblemAdditionalSettings = EmblemAdditionalSettings(),
    @SerializedName("condition_settings") var emblemConditionSettings: EmblemConditionSettings = EmblemConditionSettings(),
    @SerializedName("avatar") var avatarPortrait: String = "",
    @SerializedName("avatar_desc") var avatarPortraitDesc: String = "",
    @SerializedName("avatar_en_desc") var avatarPortraitEnDesc: String = "",
    @SerializedName("user_gained") var gained: Boolean = false,
    @SerializedName("badge_wore") var isWore: Boolean = false,
    @SerializedName("badge_avatar_wore") var isPortraitWore: Boolean = false,
    @SerializedName("user_gain_time") var gainedTime: Long = -1L,
) : EmblemShowItem {

    override val id: String
        get() = emblemId

    /**
     * Outside a Chinese locale, enName "" with name "A" gives "A"; in a Chinese locale name is
     * returned even when it is empty.
     */
    override val showName: String
        get() = if (LanguageUtil.isZhLocal(getAppContext())) {
            name
        } else enName.ifEmpty { name }

    /**
     * Chooses between the big icon's two status strings by isGained; the small icon is not read
     * here.
     */
    override val showAvatar: String?
        get() = if (isGained) {
            emblemIcon.emblemBigIconStatus.gainedStatus
        } else emblemIcon.emblemBigIconStatus.unGainedStatus

    /**
     * Mirrors gained directly, and showAvatar reads it, so changing gained changes the icon shown.
     */
    override val isGained: Boolean
        get() = gained
    /**
     * Only changes local state; nothing here sends a request or saves anything.
     */
    override var isEmblemWear: Boolean
        get() = isWore
        set(wear) { isWore = wear }
    override var isPortraitWear: Boolean
        get() = isPortraitWore
        set(wear) { isPortraitWore = wear }

    override val showType: String
        get() = "EMBLEM"

    /**
     * 获取描述
     */
    val showDesc: String
        get() = if (LanguageUtil.isZhLocal(getAppContext())) {
            desc
        } else enDesc.ifEmpty {
            desc
        }

    /**
     * 获取头像框条件描述
     */
    val showAvatarPortraitDesc: String
        get() = if (LanguageUtil.isZhLocal(getAppContext())) {
            // Same fallback as showDesc: the English avatar description when non-empty, otherwise
            // the Chinese one.
            avatarPortraitDesc
        } else avatarPortraitEnDesc.ifEmpty {
            avatarPortraitDesc
        }

    /**
     * 是否逻辑判断
     */
    fun isLogicalJudge(): Boolean {
        // judgeType defaults to 0, so JSON without judge_type counts as a logical judge; any other
        // value returns false.
        return judgeType == 0
    }

}
