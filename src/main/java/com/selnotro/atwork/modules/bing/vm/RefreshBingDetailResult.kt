/*
 * Caches a fetched bing, publishes it as the view model's bing value and dismisses any progress
 * dialog, also when the result is null.
 */
package com.selnotro.atwork.modules.bing.vm

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.manager.BingManagerV2
import com.w6s.module.bing.model.Bing

internal fun refreshBingDetailResult(result: Bing?, vm: BingDetailVM, progressDialogHelper: ProgressDialogHelper?) {
    if (result == null) {
        progressDialogHelper?.dismiss()
        return
    }

    BingManagerV2.INSTANCE.saveOrUpdateBingCache(result)
    vm._bing.value = result
    progressDialogHelper?.dismiss()
}
