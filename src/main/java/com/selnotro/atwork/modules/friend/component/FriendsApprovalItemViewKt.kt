/*
 * Status values of a friend application; the pending check ignores case.
 */
@file:JvmName("FriendsApprovalItemViewKt")

package com.selnotro.atwork.modules.friend.component

const val STATUS_APPLYING = "applying"
const val STATUS_APPROVAL = "approved"
