/*
 * Callback that hands a BingHyperlink to whoever adds it.
 */
package com.selnotro.atwork.modules.bing.listener

import com.w6s.module.bing.model.BingHyperlink

interface OnAddBingHyperLinkListener {
    fun addHyperLink(bingHyperLink: BingHyperlink)
}
