/*
 * Callbacks for list rows: pinning by position, item clicks and swipe-button clicks.
 */
package com.selnotro.atwork.modules.pin.component

import android.view.View

interface EventListener {

    fun onItemPinned(position: Int)

    fun onItemViewClicked(v: View)

    fun onUnderSwipeableViewButtonClicked(v: View)
}
