/*
 * Gives the two values the "from" field of a join request can take: joining by invitation or by QR
 * code.
 */
@file:JvmName("DiscussionJoinApplyingKt")

package com.selnotro.atwork.api.sdk.discussion.responseJson

const val JoinFromInvite = "invite"
const val JoinFromQR = "qr"
