/*
 * Holds the intent extra key that every emblem screen uses to carry a user id.
 */
@file:JvmName("EmblemWallActivityKt")

package com.selnotro.atwork.modules.emblem.activity

const val INTENT_EMBLEM_USER: String = "INTENT_EMBLEM_USER"
