package com.selnotro.watermark.core

/**
 * What a watermark shows and how: the user's name and account (and an extra line), drawn in
 * textColor at the given alpha. -1 for textSize, textColor, backgroundColor or rotation keeps
 * the default.
 */
class DrawWaterMark(
    val name: String?,
    val username: String?,
    val textSize: Int,
    val textColor: Int,
    val backgroundColor: Int,
    val rotation: Int,
    val alpha: Double,
    val extra: String?
)
