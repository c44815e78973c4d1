/*
 * Callback interface that passes one EmblemShowItem to whoever implements it.
 */
package com.selnotro.atwork.modules.emblem.inter

import com.w6s.module.emblem.EmblemShowItem

interface OnEmblemShowItemCallback {
    fun onShowItemCallback(showItem: EmblemShowItem)
}
