/*
 * Holds one owned emblem or portrait entry parsed from JSON and presents it through
 * EmblemShowItem, so list code can show either kind alike. A non-empty avatar marks the entry as a
 * portrait; otherwise it is an emblem. Separate wear flags track each kind. Display text is chosen
 * from the device locale at call time, and the setters change the wear flags in place.
 */
package com.selnotro.atwork.modules.emblem.api.responseJson

import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.ctxApp
import com.w6s.module.emblem.EmblemIcon
import com.w6s.module.emblem.EmblemShowItem

/**
 * 我的勋章 （包含头像）
 */
class MyEmblem(
    @SerializedName("record_id")
    var recordId: String = "",

    @SerializedName("badge_id")
    var emblemId: String = "",

    @SerializedName("icon")
    var emblemIcon: EmblemIcon = EmblemIcon(),

    @SerializedName("name")
    var name: String = "",

    @SerializedName("gained_time")
    var gainedTime: Long = -1,

    @SerializedName("badge_wear_status")
    var emblemWearStatus: Boolean = false,

    @SerializedName("en_name")
    var enName: String = "",

    @SerializedName("avatar")
    var avatar: String = "",

    @SerializedName("avatar_desc")
    var avatarDesc: String = "",

    @SerializedName("avatar_en_desc")
    var avatarEnDesc: String = "",

    @SerializedName("avatar_wear_status")
    var portraitWearStatus: Boolean = false,

    ): BasicResponseJSON(), EmblemShowItem {




    /**
     * The id returned is the badge id, not record_id.
     */
    override val id: String get() {
        return emblemId
    }

    /**
     * 头像的描述信息
     */
    fun getShowAvatarDescTitle() : String {
        // In an English locale avatarEnDesc is used unless it is empty, in which case avatarDesc
        // is used; every other locale gets avatarDesc. For example, an English locale with
        // avatarEnDesc "" yields avatarDesc.
        val showName = if (LanguageUtil.isEnLocal(ctxApp)) {
            if (avatarEnDesc.isEmpty()) {
                avatarDesc
            } else {
                avatarEnDesc
            }

        } else {
            avatarDesc
        }
        return showName
    }

    override val showName: String get() {
        // Chinese locales get name; any other locale gets enName, with no fallback when it is
        // empty.
        val showName = if (LanguageUtil.isZhLocal(appContext)) {
            name
        } else {
            enName
        }
        return showName
    }

    /**
     * 勋章小图标（已获得状态）的URL
     */
    override val showAvatar: String? get() {
        return emblemIcon.emblemSmallIconStatus.gainedStatus
    }

    /**
     * 当前数据的类型：勋章/头像
     */
    override val showType: String get() {
        // The kind is decided only by whether avatar is non-empty, whatever the wear flags say.
        if (isPortraitType()) {
            return "PORTRAIT"    // 头像
        }
        return "EMBLEM"      // 勋章
    }

    /**
     * 勋章是否在佩戴
     */
    override var isEmblemWear: Boolean get() {
        return emblemWearStatus
    }

    /**
     * 设置勋章是否为佩戴状态
     */
    set(wear) {
        emblemWearStatus = wear
    }

    /**
     * 头像是否在佩戴
     */
    override var isPortraitWear: Boolean get() {
        return portraitWearStatus
    }

    /**
     * 设置头像是否为佩戴状态
     */
    set(wear) {
        portraitWearStatus = wear
    }

    /**
     * 是否为头像
     */
    private fun isPortraitType() : Boolean {
        return avatar.isNotEmpty()
    }

    /**
     * 是否已获得
     */
    override val isGained: Boolean get() {
        // Every MyEmblem reports itself as gained, regardless of its field values.
        return true
    }
}
