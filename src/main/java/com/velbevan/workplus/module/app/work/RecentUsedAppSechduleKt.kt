/*
 * Declares one compile-time string constant, UNI_WORK_NAME, for this package.
 */
package com.velbevan.workplus.module.app.work

const val UNI_WORK_NAME = "RECENT_USED_APPS_TASK"
