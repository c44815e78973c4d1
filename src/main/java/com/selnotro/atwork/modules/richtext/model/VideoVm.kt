/*
 * Immutable block object holding a path and an id; getType always returns "video".
 */
package com.selnotro.atwork.modules.richtext.model

import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject

data class VideoVm(
    val path: String,
    val id: String
) : IBlockImageSpanObtainObject {
    override fun getType(): String {
        return "video"
    }
}
