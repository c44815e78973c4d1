/*
 * Click on a developer settings row's switch, with the row's position.
 */
package com.selnotro.atwork.modules.dev.adapter

interface OnClickItemSwitchBtnListener {

    fun onClick(pos: Int)
}
