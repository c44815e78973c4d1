/*
 * Lists the layouts a referenced message can be drawn with, one view class each.
 */
package com.selnotro.atwork.modules.chat.component.reference

enum class MessageReferencingUIType {
    TEXT,
    VOICE,
    FILE,
    MICRO_VIDEO,
    MULTIPART,
    STICKER,
    BUSINESS_CARD,
    SHARE_LINK,
    LOCATION,
    GIF,
    IMAGE,
    RICH_TEXT,
    DOC
}
