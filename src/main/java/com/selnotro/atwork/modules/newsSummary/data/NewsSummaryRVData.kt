/*
 * One row of the message summary list: the message it shows, or none for the closing row.
 */
package com.selnotro.atwork.modules.newsSummary.data

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

class NewsSummaryRVData(var chatPostMessage: ChatPostMessage? = null)
