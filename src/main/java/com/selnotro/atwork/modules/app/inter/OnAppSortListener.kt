/*
 * Single-method callback asking the implementer to refresh its app views.
 */
package com.selnotro.atwork.modules.app.inter

interface OnAppSortListener{

    /**
     * 刷新应用视图
     */
     fun refreshAppViews()

}
