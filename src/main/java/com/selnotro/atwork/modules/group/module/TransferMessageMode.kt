/*
 * Lists ways a message is handled once contacts are chosen.
 */
package com.selnotro.atwork.modules.group.module

/**
 * 获取 Contact 后对于 Message 的处理方式
 */
enum class TransferMessageMode {

    /**
     * 直接作为 消息 转发
     */
    FORWARD,
    SEND,

    SELECT;
}
