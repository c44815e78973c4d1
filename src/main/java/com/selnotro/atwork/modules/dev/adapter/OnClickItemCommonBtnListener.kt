/*
 * Click on a developer settings row's body, with the row's position.
 */
package com.selnotro.atwork.modules.dev.adapter

interface OnClickItemCommonBtnListener {

    fun onClick(pos: Int)
}
