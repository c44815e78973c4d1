/*
 * A user of a federation (a partner domain the current domain exchanges messages with), as the
 * contact lists show it: the federation and the user's id in it, name, avatar, pinyin and initial
 * for search, and the user it stands for in its own domain (source ids). A list item
 * (ShowListItem); subclasses say how they parcel.
 */
package com.selnotro.atwork.infrastructure.model.federation

import android.content.Context
import com.selnotro.atwork.infrastructure.model.ShowListItem

abstract class FederationBaseUser(
    override val federationId: String,
    override val federationUserId: String,
    open val name: String,
    open val avatarMedia: String?,
    open val pinyin: String?,
    open val initial: String?,
    open val sourceDomainId: String,
    open val sourceUserId: String
) : FederationMetaUser(federationId, federationUserId), ShowListItem {

    private var select: Boolean = false

    val showName: String
        get() = name

    override fun getId(): String = federationUserId

    override fun getDomainId(): String = federationId

    override fun getTitle(): String = showName

    override fun getTitleI18n(context: Context?): String = showName

    override fun getTitlePinyin(): String? = pinyin

    override fun getParticipantTitle(): String = showName

    override fun getAvatar(): String? = avatarMedia

    override fun getInfo(): String? = null

    override fun getPhone(): String = ""

    override fun getStatus(): String? = null

    override fun getReadTime(): Long = 0

    override fun isOnline(): Boolean = false

    override fun isSelect(): Boolean = select

    override fun select(isSelect: Boolean) {
        select = isSelect
    }
}
