@file:JvmName("SearchBroadcastHelperKt")

package com.selnotro.atwork.modules.contact

/**
 * Local broadcast action asking search pages to run the search again
 */
const val INTENT_RESEARCH_ACTION = "INTENT_RESEARCH_ACTION"
