/*
 * Mutable holder grouping emblem show items under one integer type and a display name.
 */
package com.selnotro.atwork.modules.emblem.model

import com.w6s.module.emblem.EmblemShowItem

class EmblemItemInfo (
    var itemType: Int = 0,
    var itemName: String = "",
    var showItems: MutableList<EmblemShowItem> = mutableListOf()
)
