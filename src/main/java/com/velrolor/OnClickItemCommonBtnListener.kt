package com.velrolor

/**
 * common列表按钮监听器
 */
interface OnClickItemCommonBtnListener {
    /**
     * 点击监听
     */
    fun onClick(commonItemView: GoodInfoItemView, pos: Int)
}
