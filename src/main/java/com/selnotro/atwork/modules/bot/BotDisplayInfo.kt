/*
 * Holds a bot's display fields. By default, searchable holds only the name.
 */
package com.selnotro.atwork.modules.bot

data class BotDisplayInfo(
    val id: String,
    var name: String?,
    val avatar: String?,
    var intro: String? = null,
    val searchable: List<String>? = name?.let { listOf(it) }
)
