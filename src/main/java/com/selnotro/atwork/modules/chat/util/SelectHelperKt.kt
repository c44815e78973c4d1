/*
 * Delay constants, in milliseconds, for chat selection popups and resets.
 */
@file:JvmName("SelectHelperKt")

package com.selnotro.atwork.modules.chat.util

const val POPUP_SHOW_DURATION = 100L
const val POPUP_RESET_DURATION = 150L
