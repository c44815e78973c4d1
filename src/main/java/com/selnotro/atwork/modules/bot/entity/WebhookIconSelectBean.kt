/*
 * Holds one avatar choice and whether it is currently selected.
 */
package com.selnotro.atwork.modules.bot.entity

data class WebhookIconSelectBean(
    var avatar: String = "",
    var selected: Boolean = false
)
