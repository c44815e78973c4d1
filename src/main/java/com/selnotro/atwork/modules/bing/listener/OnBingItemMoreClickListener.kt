/*
 * The "more" mark on a bing row of the bing list, with the bing's id.
 */
package com.selnotro.atwork.modules.bing.listener

interface OnBingItemMoreClickListener {
    fun onItemMoreClick(bingId: String)
}
