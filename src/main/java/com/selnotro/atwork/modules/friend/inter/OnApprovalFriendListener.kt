/*
 * Agreeing to one friend request in the approval list.
 */
package com.selnotro.atwork.modules.friend.inter

import com.selnotro.atwork.infrastructure.model.friend.FriendsApplyAddresser

interface OnApprovalFriendListener {

    fun onAgree(addresser: FriendsApplyAddresser)
}
