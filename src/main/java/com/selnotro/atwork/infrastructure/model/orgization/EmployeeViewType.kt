/*
 * How an org picker should treat senior staff the current user may not chat with directly.
 */
@file:JvmName("EmployeeViewType")

package com.selnotro.atwork.infrastructure.model.orgization

/**
 * Picking people to chat with (employee view type "chat") leaves out the seniors the current user
 * may not chat with; every other use of the picker shows them.
 */
fun considerFilterChatSenior(employeeViewType: String?): Boolean = "chat" == employeeViewType
