package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

/**
 * 事务的拥有者
 */
const val OWNER_ID = "owner_id"
