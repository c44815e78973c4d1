/*
 * Local broadcast action sent when a work status is created or updated.
 */
package com.selnotro.atwork.modules.workStatus.event

const val EVENT_NEW_OR_UPDATE_WORK_STATUS = "EVENT_NEW_OR_UPDATE_WORK_STATUS"
