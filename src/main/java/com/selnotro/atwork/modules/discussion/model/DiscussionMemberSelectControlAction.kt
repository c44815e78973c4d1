/*
 * How the group member picker (DiscussionMemberSelectActivity, and its federation twin) is set up:
 * whose members are listed (a group, or a fixed list of contacts), the selection mode (0 mention,
 * 1 call, 2 a single member, 3 several), how many may be picked, which contacts cannot be picked,
 * whether the preselected ones may be taken off, whether picking no one is allowed, and whether
 * the login user is left out. The picks come back through SelectedContactList.
 */
package com.selnotro.atwork.modules.discussion.model

import android.os.Parcelable
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.w6s.ctxApp
import kotlinx.parcelize.Parcelize

@Parcelize
class DiscussionMemberSelectControlAction(
    @set:JvmName("assignDiscussionId") var discussionId: String? = null,
    var discussionDomainId: String? = null,
    @set:JvmName("assignSelectMode") var selectMode: Int = 0,
    @set:JvmName("assignDisplayMode") var displayMode: Int = 0,
    var max: Int = Int.MAX_VALUE,
    @set:JvmName("assignFilterMe") var filterMe: Boolean = true,
    @get:JvmName("isSelectedAllowedRemove") @set:JvmName("assignSelectedAllowedRemove") var selectedAllowedRemove: Boolean = true,
    @get:JvmName("isSelectCanNoOne") @set:JvmName("assignSelectCanNoOne") var selectCanNoOne: Boolean = false,
    var displaySelectAll: Boolean = false,
    @set:JvmName("assignSelectSource") var selectSource: UserSelectActivity.SelectSource? = null,
    @set:JvmName("assignSelectedContacts") var selectedContacts: List<ShowListItem> = ArrayList(),
    /**
     * The contacts to pick from when no group is given.
     */
    val displayContacts: MutableList<User?> = ArrayList(),
    val displayFederalContacts: MutableList<FederationUser> = ArrayList(),
    /**
     * Contacts shown but not to be picked (already chosen elsewhere).
     */
    var noSelectedContactIds: List<ShowListItem> = ArrayList(),
    var selectedMinNum: Int = 0
) : Parcelable {

    var isFilterMe: Boolean
        get() = filterMe
        @JvmName("assignIsFilterMe") set(value) {
            filterMe = value
        }

    val maxTip: String
        get() = ctxApp.getString(R.string.discussion_member_select_max, max)

    fun setDiscussionId(discussionId: String?) = apply { this.discussionId = discussionId }

    fun setSelectMode(selectMode: Int) = apply { this.selectMode = selectMode }

    fun setDisplayMode(displayMode: Int) = apply { this.displayMode = displayMode }

    fun setFilterMe(filterMe: Boolean) = apply { this.filterMe = filterMe }

    fun setSelectedAllowedRemove(selectedAllowedRemove: Boolean) = apply { this.selectedAllowedRemove = selectedAllowedRemove }

    fun setSelectCanNoOne(selectCanNoOne: Boolean) = apply { this.selectCanNoOne = selectCanNoOne }

    fun setSelectSource(selectSource: UserSelectActivity.SelectSource?) = apply { this.selectSource = selectSource }

    fun setSelectedContacts(selectedContacts: List<ShowListItem>) = apply { this.selectedContacts = selectedContacts }
}
