/*
 * Reports a failed bing reply: error code 222012 from an HTTP result shows its own resource toast,
 * and every other failure goes to the general error handler.
 */
package com.selnotro.atwork.modules.bing.vm

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.utils.ErrorHandleUtil

internal fun handleReplyBingError(e: Throwable) {
    if (e is HttpResultException && e.errorCode == 222012) {
        AtworkToast.showResToast(R.string.bing_not_started)
    } else {
        ErrorHandleUtil.handleError(e)
    }
}
