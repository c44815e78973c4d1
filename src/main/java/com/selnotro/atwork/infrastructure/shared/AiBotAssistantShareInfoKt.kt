/*
 * Holds the suffix added to a user id to name bot-assistant preferences.
 */
@file:JvmName("AiBotAssistantShareInfoKt")

package com.selnotro.atwork.infrastructure.shared

const val SP_IN_PRIVATE_DISCUSSION_JOIN_APPLY = "_sp_in_ai_bot_assistant"
