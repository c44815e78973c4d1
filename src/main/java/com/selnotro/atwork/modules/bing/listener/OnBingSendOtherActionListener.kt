/*
 * The "send to others too" switch of a new bing, with its new state.
 */
package com.selnotro.atwork.modules.bing.listener

interface OnBingSendOtherActionListener {
    fun onToggle(isActive: Boolean)
}
