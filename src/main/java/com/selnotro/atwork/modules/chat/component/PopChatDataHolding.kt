/*
 * Groups optional file entries, media items and a chat post message; each field defaults to null,
 * so callers set only what applies.
 */
package com.selnotro.atwork.modules.chat.component

import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

class PopChatDataHolding(
    val fileData: List<FileData>? = null,
    val mediaData: List<MediaItem>? = null,
    val message: ChatPostMessage? = null,
)
