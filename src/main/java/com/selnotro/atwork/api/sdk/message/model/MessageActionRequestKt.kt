/*
 * Reaction action values for adding or removing; Java reaches them through MessageActionRequestKt.
 */
@file:JvmName("MessageActionRequestKt")

package com.selnotro.atwork.api.sdk.message.model

/**
 * Reaction的事件
 * -添加
 * -移除
 */
const val MessageReactionAdd = "add"
const val MessageReactionRemove = "remove"
