/*
 * Conversions between the contact types the pickers hand around (ShowListItem) and what other
 * parts need: ids, user handles, bing members; plus de-duplication, ordering by read time, the
 * username to search by, and how the contact tab shows contacts.
 */
package com.selnotro.atwork.infrastructure.utils

import android.content.Context

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.w6s.module.bing.model.BingMember
import com.w6s.module.bing.model.BingMemberId

object ContactHelper {

    private const val KEY_CONTACT_VIEW_MODE = "KEY_CONTACT_VIEW_MODE"

    /** The organisation tree view; any other mode is the classic list. */
    private const val CONTACT_VIEW_MODE_TREE = 1

    @JvmStatic
    fun toIdList(contacts: List<ShowListItem>?): List<String> = contacts?.map { it.id } ?: emptyList()

    @JvmStatic
    fun toUserHandleInfo(contact: ShowListItem): UserHandleInfo = UserHandleInfo().apply {
        mUserId = contact.id ?: ""
        mDomainId = contact.domainId ?: ""
        mShowName = contact.title ?: ""
        mUsername = getUserName(contact) ?: ""
        mAvatar = contact.avatar ?: ""
    }

    @JvmStatic
    fun transferContactList(contacts: List<ShowListItem>?): List<UserHandleInfo> =
        contacts?.map { toUserHandleInfo(it) } ?: emptyList()

    @JvmStatic
    fun transferBingMemberList(contacts: List<ShowListItem>?): List<BingMember> =
        contacts?.map { contact ->
            BingMember(memberId = BingMemberId(domainId = contact.domainId ?: "", memberId = contact.id ?: "")).apply {
                mShowName = contact.title ?: ""
                mAvatar = contact.avatar ?: ""
            }
        } ?: emptyList()

    /**
     * The login name of a user contact, or null for other contacts.
     */
    @JvmStatic
    fun getUserName(contact: ShowListItem): String? = when (contact) {
        is User -> contact.mUsername
        is UserHandleInfo -> contact.mUsername
        else -> null
    }

    /**
     * Keeps the first of contacts with the same id, in order.
     */
    @JvmStatic
    fun filterDuplicated(contacts: List<ShowListItem>): List<ShowListItem> = contacts.distinctBy { it.id }

    /**
     * Sorts the list in place, latest read first and those who have not read (no read time) last;
     * a list that cannot change is left as it is.
     */
    @JvmStatic
    fun sortContactWithReadTime(contacts: List<ShowListItem>) {
        try {
            (contacts as? MutableList<ShowListItem>)?.sortByDescending { it.readTime }
        } catch (e: UnsupportedOperationException) {
        }
    }

    @JvmStatic
    fun getContactViewMode(context: Context): Int =
        PreferencesUtils.getInt(context, PersonalShareInfo.getInstance().getPersonalSpName(context), KEY_CONTACT_VIEW_MODE, CONTACT_VIEW_MODE_TREE)
}
