/*
 * Body key names looked up by ChatReactionMessage's JSON factory.
 */
@file:JvmName("ChatReactionMessageKt")

package com.selnotro.atwork.infrastructure.newmessage.post.chat

const val REACTION_ACTION = "action"

const val REACTION_MESSAGE = "reaction_message"

const val REACTION_MERGE_MESSAGE = "merge_message"
