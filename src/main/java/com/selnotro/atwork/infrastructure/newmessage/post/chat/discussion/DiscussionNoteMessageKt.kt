/*
 * Holds the serialization keys shared by the discussion note message classes, plus
 * MESSAGE_COLLAPSE_SIZE, the entry count a note must exceed before its text collapses.
 */
@file:JvmName("DiscussionNoteMessageKt")

package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

const val CONTENTS = "contents"
const val CREATOR ="creator"
const val NOTE = "note"
const val SELVES = "selves"
const val PARTICIPANTS = "participants"
const val RECIPIENT_COUNT = "recipient_count"
const val MESSAGE_COLLAPSE_SIZE = 2
const val PARTICIPANT="participant"
const val CREATE_TIME="create_time"
