/*
 * Enumerates message content kinds, from articles and files to voice and shared items.
 */
package com.velbevan.workplus.module.chat

/**
 * 一张图片、一个文件、一段分享和图片+文本等
 */
enum class SearchMessageType {
    type_article,
    type_video,
    type_file,
    type_image,
    type_text,
    type_voice,
    type_rich_text,
    type_share,
    ;
}
