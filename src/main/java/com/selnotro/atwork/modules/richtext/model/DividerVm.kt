/*
 * Stateless block object whose only behaviour is reporting the fixed type key "divider".
 */
package com.selnotro.atwork.modules.richtext.model

import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject

class DividerVm : IBlockImageSpanObtainObject {
    override fun getType(): String {
        return "divider"
    }
}
