/*
 * Lets a caller react when an emblem item is chosen for switching.
 */
package com.selnotro.atwork.modules.emblem.inter

import com.w6s.module.emblem.EmblemShowItem

interface OnEmblemSelectedListener {
    //更换阶段徽章调用接口
    fun onEmblemSelected(item: EmblemShowItem)
}
