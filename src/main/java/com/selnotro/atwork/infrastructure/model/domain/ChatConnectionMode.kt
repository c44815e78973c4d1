/*
 * Three chat connection modes; their declaration order fixes each constant's ordinal.
 */
package com.selnotro.atwork.infrastructure.model.domain

enum class ChatConnectionMode {
    FRIEND_ONLY, RELATION_EXISTENCE, UN_LIMIT
}
