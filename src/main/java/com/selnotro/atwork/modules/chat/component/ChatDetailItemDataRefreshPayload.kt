/*
 * Payload values that tell a chat item which part of its state to rebind.
 */
package com.selnotro.atwork.modules.chat.component

enum class ChatDetailItemDataRefreshPayload {
    PROGRESS,   // 更新进度
    END,        // 更新结束状态，成功、失败等
    MASK,       // 打码
    UNMASK,     // 解码
    BLINK,      // 闪烁
    STREAMING,  // 流式输出
}
