/*
 * Declares a top-level webhook bot function, exposed to Java as WebhookBotUI.
 */
@file:JvmName("WebhookBotUI")

package com.selnotro.atwork.modules.bot.ui

fun initFirstStepCommonData() {

}
