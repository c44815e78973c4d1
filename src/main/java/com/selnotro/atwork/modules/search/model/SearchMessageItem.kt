/*
 * A message search result row: the session whose messages matched, shown with the session's name
 * and avatar.
 */
package com.selnotro.atwork.modules.search.model

import android.content.Context
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.ShowListItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Wraps a nullable session; with a null session every text getter returns null.
 */
@Parcelize
class SearchMessageItem(var session: Session?) : ShowListItem {

    /**
     * Kept out of the parcel, so an unparcelled item always starts unselected.
     */
    @IgnoredOnParcel
    private var selected = false

    /**
     * The session identifier; the search screen passes it to the chat screen when the row is
     * tapped.
     */
    override fun getId(): String? = session?.identifier

    override fun getDomainId(): String? = session?.mDomainId

    override fun getTitle(): String? = session?.name

    override fun getTitleI18n(context: Context?): String? = session?.name

    /**
     * The session name stands in for the pinyin too, so pinyin matching compares the name itself.
     */
    override fun getTitlePinyin(): String? = session?.name

    override fun getParticipantTitle(): String? = session?.name

    override fun getAvatar(): String? = session?.avatar

    override fun getInfo(): String? = session?.lastMessageText

    override fun getPhone(): String? = null

    override fun getStatus(): String? = null

    /**
     * Fixed values, since a session row has no read time, phone, status or online state.
     */
    override fun getReadTime(): Long = -1

    override fun isOnline(): Boolean = false

    override fun isSelect(): Boolean = selected

    override fun select(isSelect: Boolean) {
        selected = isSelect
    }
}
