/*
 * The kinds a favorite can be filtered by. Each carries the type string the server gives a
 * favorite, which is what Favorite.type holds.
 */
package com.w6s

enum class FavoriteType(private val value: String) {
    TEXT("TEXT"),
    RICH_TEXT("RICH_TEXT"),
    IMAGE("IMAGE"),
    VIDEO("VIDEO"),
    VOICE("VOICE"),
    FILE("FILE"),
    ANNO_FILE("ANNO_FILE"),
    LINK("SHARE"),
    CHAT_RECODE("MULTIPART"),
    OTHER("OTHER");

    fun StringValueOf(): String = value
}
