/*
 * Action type strings, exposed to Java as static fields of WorkflowCallbackButtonKt.
 */
@file:JvmName("WorkflowCallbackButtonKt")

package com.selnotro.atwork.infrastructure.model.workbench.data.workflow

const val CALLBACK_ACTION_JUMP = "jump"

const val CALLBACK_ACTION_SUBMIT = "submit"

const val CALLBACK_ACTION_ALERT = "alert"
