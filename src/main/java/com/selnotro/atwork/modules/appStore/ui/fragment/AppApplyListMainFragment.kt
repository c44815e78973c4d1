/*
 * String constants for app apply statuses, one for applying and one for approved.
 */
package com.selnotro.atwork.modules.appStore.ui.fragment

// 审批中
const val STATUS_APPLYING = "applying"
const val STATUS_APPROVED = "approved"
