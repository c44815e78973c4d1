/*
 * The actions on a new bing's send time: drop it (send now), or pick another.
 */
package com.selnotro.atwork.modules.bing.listener

interface OnBingSendAtTimePopupActionListener {
    fun onDelete()

    fun onChange()
}
