/*
 * Holds string keys for chat events, and each value is spelled the same as its constant's name.
 */
package com.selnotro.atwork.modules.chat.event

object ChatEvent {
	const val EVENT_CHAT_REFRESH_MESSAGE_COUNT = "EVENT_CHAT_REFRESH_MESSAGE_COUNT"
	const val EVENT_CHAT_MESSAGE_REFRESH = "EVENT_CHAT_MESSAGE_REFRESH"
	const val EVENT_CHAT_END_PULL_OFFLINE_MESSAGES = "EVENT_CHAT_END_PULL_OFFLINE_MESSAGES"
}
