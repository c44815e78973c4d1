/*
 * Extends the generic tag refresh carrier with a discussion id and a user id. It passes keyId, the
 * tag TextViews and the remaining width to the base, and widthRemain defaults to -1.
 */
package com.selnotro.atwork.modules.discussion.util

import android.widget.TextView

import com.selnotro.atwork.modules.chat.component.chat.RefreshTagViewCarrier

data class RefreshMemberTagViewCarrier(override val keyId: String,
                                       val discussionId: String,
                                       val userId: String,
                                       override val tvTagList: List<TextView>,
                                       override val widthRemain: Int = -1) : RefreshTagViewCarrier(keyId, tvTagList, widthRemain)
