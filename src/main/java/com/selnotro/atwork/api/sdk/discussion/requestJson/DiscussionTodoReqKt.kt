/*
 * String constants for source types; JvmName exposes them to Java as static fields of
 * DiscussionTodoReqKt.
 */
@file:JvmName("DiscussionTodoReqKt")

package com.selnotro.atwork.api.sdk.discussion.requestJson

const val SOURCE_TYPE_NOTICE = "notice"
const val SOURCE_TYPE_NOTE = "note"

const val SOURCE_TYPE_POLL = "poll"

const val SOURCE_TYPE_MESSAGE = "message"
