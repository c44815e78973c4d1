@file:JvmName("AddNewFriendsVMKt")

package com.selnotro.atwork.modules.friend.vm

/**
 * 每页展示的好友数量
 */
const val SEARCH_LIMIT = 20
