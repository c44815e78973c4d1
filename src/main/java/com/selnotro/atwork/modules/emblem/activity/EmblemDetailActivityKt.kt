/*
 * Holds the intent extra key under which emblem screens pass an emblem id.
 */
@file:JvmName("EmblemDetailActivityKt")

package com.selnotro.atwork.modules.emblem.activity

const val INTENT_EMBLEM_ID: String = "INTENT_EMBLEM_ID"
