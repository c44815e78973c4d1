/*
 * Contract for a service pager page: load data for an app, expose its root view, observe results.
 */
package com.velbevan.workplus.module.chat.component.inter

import android.view.View
import com.selnotro.atwork.infrastructure.model.app.AppBundles

interface IServicePagerView {

    fun startLoadData(appBundles: AppBundles)
    fun getParentRootView(): View
    fun observerData()

}
