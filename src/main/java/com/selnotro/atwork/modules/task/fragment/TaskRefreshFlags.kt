/*
 * What the task screens left behind for the screens under them to reload when shown again: the
 * task list reloads its tabs from the database (refreshDbData) or fetches them from the server
 * (refreshData); the task detail reloads after its member screens changed members
 * (refreshTaskDetailData).
 */
package com.selnotro.atwork.modules.task.fragment

var refreshDbData = false

var refreshData = false

var refreshTaskDetailData = false
