/*
 * Extra keys and the chat entry-source value for ServiceMainActivity, visible to Java as
 * ServiceMainActivityKt.
 */
@file:JvmName("ServiceMainActivityKt")

package com.velbevan.workplus.module.chat.activity

const val EntryFromChat = "EntryFromChat"

const val INTENT_SERVICE_APP = "INTENT_SERVICE_APP"

const val INTENT_TAB_INDEX = "INTENT_TAB_INDEX"

const val INTENT_SERVICE_FIX_MSG_ID= "INTENT_SERVICE_FIX_MSG_ID"

const val INTENT_ENTRY_FROM= "INTENT_ENTRY_FROM"
