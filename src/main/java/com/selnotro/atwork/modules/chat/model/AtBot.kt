/*
 * An immutable pair of a bot id and the selectDirectly flag, compared by both values.
 */
package com.selnotro.atwork.modules.chat.model

data class AtBot(val botId: String, val selectDirectly: Boolean)
