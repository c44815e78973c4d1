/*
 * What the chat input bar takes: typed text or held-to-talk voice.
 */
package com.selnotro.atwork.modules.chat.component

enum class ChatInputType {
    Text,
    Voice
}
