/*
 * An emblem or a portrait as the emblem screens show it: id, name, avatar (an image or URL), kind
 * (SHOW_TYPE_EMBLEM or SHOW_TYPE_PORTRAIT), whether it is gained and whether it is worn.
 */
package com.w6s.module.emblem

interface EmblemShowItem {

    val id: String

    /**
     * IMG or URL
     */
    val showAvatar: String?

    val showName: String

    val showType: String

    val isGained: Boolean

    var isEmblemWear: Boolean

    var isPortraitWear: Boolean
}

/**
 * 类型
 */
const val SHOW_TYPE_EMBLEM = "EMBLEM"
const val SHOW_TYPE_PORTRAIT = "PORTRAIT"
