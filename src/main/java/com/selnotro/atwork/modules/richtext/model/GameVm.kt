/*
 * Immutable block object holding an id and a name; getType always returns "game".
 */
package com.selnotro.atwork.modules.richtext.model

import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject

data class GameVm(
    val id: Long,
    val name: String
) : IBlockImageSpanObtainObject {
    override fun getType(): String {
        return "game"
    }
}
