/*
 * Status values, plus the local broadcast action and extra key used to refresh a request.
 */
package com.selnotro.atwork.modules.appStore.ui.component

const val ApplyAppOpsApprove = "approved"

const val ApplyAppOpsRejected = "rejected"

const val ACTION_FRESH = "Refresh"

const val EXTRA_APPLICATION_ID = "app_id"
