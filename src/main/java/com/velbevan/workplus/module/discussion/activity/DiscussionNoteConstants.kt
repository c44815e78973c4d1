/*
 * Holds the note mode values and the intent extra keys shared by the discussion note screens.
 * JvmName exposes them to Java as static members of DiscussionNoteActivityKt.
 */
@file:JvmName("DiscussionNoteActivityKt")

package com.velbevan.workplus.module.discussion.activity

const val CreateMode: Int = 0
const val CheckMode: Int = 1

const val INTENT_KEY_DISCUSSION_NOTE_MODE = "DISCUSSION_NOTE_MODE"
const val INTENT_KEY_DISCUSSION_NOTE_CREATOR = "DISCUSSION_NOTE_CREATOR"
const val INTENT_KEY_DISCUSSION_NOTE = "DISCUSSION_NOTE_DATA"
const val INTENT_KEY_DISCUSSION_ID = "INTENT_KEY_DISCUSSION_ID"
const val INTENT_KEY_MESSAGE_ID = "INTENT_KEY_MESSAGE_ID"
const val INTENT_KEY_DISCUSSION_NOTE_RESULT_CONTENT = "DISCUSSION_NOTE_RESULT_CONTENT"
