/*
 * Type codes and ops strings that are passed as the type and ops arguments of wear or remove
 * requests.
 */
@file:JvmName("MyEmblemVMKt")

package com.selnotro.atwork.modules.emblem.vm

const val EMBLEM_OPS_TYPE = "1"

const val PORTRAIT_OPS_TYPE = "2"

const val PORTRAIT_OPS_WEAR = "portrait_wear"

const val EMBLEM_OPS_WEAR = "emblem_wear"

const val EMBLEM_OPS_REMOVE = "emblem_remove"

const val PORTRAIT_OPS_REMOVE = "portrait_remove"
