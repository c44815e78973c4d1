package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

/**
 * 事务的创建器
 */
const val KEEPER_ID = "keeper_id"
