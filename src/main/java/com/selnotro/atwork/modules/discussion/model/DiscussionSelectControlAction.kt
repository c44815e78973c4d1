/*
 * How a group picker (SelectDiscussionListActivity, its federation twin and the group search) is
 * set up: the screen title, how many groups may be picked (1 means a single pick) and the tip shown
 * at that limit, whether a search button is offered, the groups already picked, the federation
 * whose groups are listed (none: the user's own groups) and, optionally, an action the picks are
 * handed to instead of being returned.
 */
package com.selnotro.atwork.modules.discussion.model

import android.os.Parcelable
import com.selnotro.atwork.modules.group.module.SelectToHandleAction
import kotlinx.parcelize.Parcelize

@Parcelize
class DiscussionSelectControlAction(
    var max: Int = Int.MAX_VALUE,
    var maxTip: String? = null,
    var viewTitle: String? = null,
    var needSearchBtn: Boolean = false,
    var discussionIdListPreSelected: List<String>? = null,
    var federationSerialNo: String? = null,
    var selectToHandleAction: SelectToHandleAction? = null
) : Parcelable {

    companion object {
        /** The key the set-up travels under in an intent or a fragment's arguments. */
        const val DATA_DISCUSSION_SELECT_CONTROL_ACTION = "DATA_DISCUSSION_SELECT_CONTROL_ACTION"

        /** The key the picked groups come back under. */
        const val DATA_DISCUSSION_LIST = "DATA_DISCUSSION_LIST"

        /** The local broadcast a search screen sends when it picks or drops a group. */
        const val ACTION_SELECT = "ACTION_SELECT"

        /** The group (a ShowListItem, its select flag set) in [ACTION_SELECT]. */
        const val DATA_HANDLE = "DATA_HANDLE"
    }
}
