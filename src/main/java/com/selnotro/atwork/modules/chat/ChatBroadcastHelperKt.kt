/*
 * Defines the action string under which join-apply refresh broadcasts are sent.
 */
@file:JvmName("ChatBroadcastHelperKt")

package com.selnotro.atwork.modules.chat

const val ACTION_REFRESH_DISCUSSION_JOIN_APPLY = "ACTION_REFRESH_DISCUSSION_JOIN_APPLY"
