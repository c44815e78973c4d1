/*
 * Common view shared by Bing attachments and hyperlinks: title, content text, id and transfer
 * status.
 */
package com.w6s.module.bing.model

import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus

interface BingMediaFollow {

    fun getTitle():String

    fun getContent():String

    fun getId():String

    fun getStatus(): FileStatus

}
