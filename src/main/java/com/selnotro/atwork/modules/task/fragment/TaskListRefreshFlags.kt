/*
 * Pending refreshes of the task list. The detail screens raise them after a change, and
 * TaskMainFragment clears one and does its work on its next resume: refreshDbData reloads the
 * tabs from the local database, refreshData fetches the list from the server again.
 */
package com.selnotro.atwork.modules.task.fragment

var refreshData = false

var refreshDbData = false

/** Members of the shown task changed; the member list screens ask the detail screen to refresh as they close. */
var refreshTaskDetailData = false
