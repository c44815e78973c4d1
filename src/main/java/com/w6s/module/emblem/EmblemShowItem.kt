/*
 * Declares a shared shape for displayable items in which only the two wear flags can change after
 * creation.
 */
package com.w6s.module.emblem

/**
 * 类型
 */
const val SHOW_TYPE_EMBLEM = "EMBLEM"
const val SHOW_TYPE_PORTRAIT = "PORTRAIT"


interface EmblemShowItem {

    val id: String?
    /**
     * IMG or URL
     */
    val showAvatar: String?
    val showName: String?

    val showType: String?

    val isGained: Boolean

    var isEmblemWear: Boolean

    var isPortraitWear: Boolean


}
